/*
 * Gives GeckoLib the dog sled's geometry, texture and animation files. No path depends on the sled
 * passed in, so every sled, baby or not, draws with the same files.
 */
package me.cysano.elephantmount.entity.client;

import me.cysano.elephantmount.entity.custom.DogSledEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SledModel extends GeoModel<DogSledEntity> {
    @Override
    public ResourceLocation getModelResource(DogSledEntity animatable) {
        return new ResourceLocation("elephantmount", "geo/dog_sled.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(DogSledEntity animatable) {
        return new ResourceLocation("elephantmount", "textures/entity/dog_sled.png");
    }

    @Override
    public ResourceLocation getAnimationResource(DogSledEntity animatable) {
        return new ResourceLocation("elephantmount", "animations/dog_sled.animation.json");
    }
}
