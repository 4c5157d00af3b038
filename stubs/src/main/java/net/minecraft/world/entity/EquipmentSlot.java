// Stand-in for Minecraft's EquipmentSlot: the hands and the chest.
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND, OFFHAND, CHEST }
