// Stand-in for Fabric API's combat event: keeps its listeners in the order they registered.
package net.fabricmc.fabric.api.entity.event.v1;

import java.util.ArrayList;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_3218;

public final class ServerEntityCombatEvents {
    public static final Event AFTER_KILLED_OTHER_ENTITY = new Event();

    public interface AfterKilledOtherEntity {
        void afterKilledOtherEntity(class_3218 world, class_1297 entity, class_1309 killedEntity);
    }

    /**
     * A plain list here; Fabric's Event exposes an invoker instead.
     */
    public static class Event extends ArrayList<AfterKilledOtherEntity> {
        public void register(AfterKilledOtherEntity listener) { add(listener); }
    }
}
