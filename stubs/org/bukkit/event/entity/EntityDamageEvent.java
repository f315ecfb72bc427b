// Stand-in for Bukkit's EntityDamageEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public record EntityDamageEvent(Entity entity)
{
	public Entity getEntity()
	{
		return entity;
	}
}
