// Stand-in for Mojang's VertexConsumer: where vertices would go. Nothing is drawn.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
