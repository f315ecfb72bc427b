// Stand-in for Bukkit's EntityDeathEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

/**
 * No drops or experience, unlike Bukkit's.
 */
public record EntityDeathEvent(LivingEntity entity)
{
	public LivingEntity getEntity()
	{
		return entity;
	}
}
