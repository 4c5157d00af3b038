// Stand-in for Minecraft's EntityType: factory, size, id and registered attributes.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private final EntityFactory<T> factory;
    public final EntityDimensions dimensions;
    private final String id;
    public AttributeSupplier attributes;

    private EntityType(EntityFactory<T> factory, EntityDimensions dimensions, String id) {
        this.factory = factory;
        this.dimensions = dimensions;
        this.id = id;
    }

    public T m_20615_(Level level) { return factory.m_20721_(this, level); }

    @Override
    public String toString() { return id; }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        /**
         * Stays null unless sized, while Minecraft's builder defaults to 0.6 by 1.8.
         */
        private EntityDimensions dimensions;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        /**
         * The category is dropped, while Minecraft's type keeps it.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) {
            dimensions = EntityDimensions.m_20395_(width, height);
            return this;
        }

        /**
         * Both tracking setters ignore their value, while Forge's builder stores it.
         */
        public Builder<T> setUpdateInterval(int interval) { return this; }

        public Builder<T> setTrackingRange(int range) { return this; }

        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, dimensions, id); }
    }
}
