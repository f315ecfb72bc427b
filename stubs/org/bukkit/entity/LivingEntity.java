// Stand-in for Bukkit's LivingEntity; a plain one is a mob.
package org.bukkit.entity;

public class LivingEntity extends Entity
{
}
