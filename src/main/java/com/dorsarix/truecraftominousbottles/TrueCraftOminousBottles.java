/*
 * Registers one item under MOD_ID and, through a Fabric server combat callback, reacts when a
 * class_3222 kills a class_1604 wearing a class_1746 item in its class_1304.field_6169 slot. In
 * that case it removes the class_1294.field_16595 effect from the killer and spawns one of the
 * registered bottles at the body. OMINOUS_BOTTLE is set during class initialization, before
 * onInitialize registers the callback, so the drop helper can use it.
 */
package com.dorsarix.truecraftominousbottles;

import com.dorsarix.truecraftominousbottles.item.OminousBottleItem;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1604;
import net.minecraft.class_1746;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public class TrueCraftOminousBottles implements ModInitializer {

    public static final String MOD_ID = "truecraft_ominous_bottles";

    /**
     * Registered once into class_7923.field_41178 with the id MOD_ID:ominous_bottle, and maxCount
     * caps its stacks at 16.
     */
    public static final class_1792 OMINOUS_BOTTLE = class_2378.method_10230(
            class_7923.field_41178,
            new class_2960(MOD_ID, "ominous_bottle"),
            new OminousBottleItem(new FabricItemSettings().maxCount(16))
    );

    @Override
    public void onInitialize() {
        // When an entity is killed by another entity (after death)
        // Order of parameters: (ServerWorld, Entity, LivingEntity)
        ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.register(
                (class_3218 world, class_1297 killer, class_1309 killed) -> {

                    // Either failed pattern match ends the callback with no effect: the killer
                    // must be a class_3222 and the victim a class_1604.
                    if (!(killer instanceof class_3222 player)) return;
                    if (!(killed instanceof class_1604 pillager)) return;

                    // Must start as Ominous Banner carrier
                    if (!hadOminousBanner(pillager)) return;

                    // Remove Bad Omen immediately at death moment, and again on the next server task
                    player.method_6016(class_1294.field_16595);
                    // If method_8503 returns null, only the immediate removal runs and nothing is
                    // queued.
                    if (world.method_8503() != null) {
                        world.method_8503().execute(() ->
                                player.method_6016(class_1294.field_16595)
                        );
                    }

                    // Drop Ominous Bottle at death location (does not affect loot table)
                    dropOminousBottle(world, pillager);
                }
        );
    }

    /**
     * Reads the class_1304.field_6169 stack only when the callback runs, not at spawn; an empty
     * stack or any non-class_1746 item gives false.
     */
    private static boolean hadOminousBanner(class_1309 pillager) {
        class_1799 head = pillager.method_6118(class_1304.field_6169);
        if (!head.method_7960() && head.method_7909() instanceof class_1746) return true;
        return false;
    }

    private static void dropOminousBottle(class_1937 world, class_1309 pillager) {
        if (world.method_8608()) return;
        class_1799 stack = new class_1799(OMINOUS_BOTTLE);
        // The bottle appears at the pillager's x and z, 0.5 above its y, as a separate entity, so
        // loot-table drops are left alone.
        class_1542 drop = new class_1542(world, pillager.method_23317(), pillager.method_23318() + 0.5, pillager.method_23321(), stack);
        drop.method_6988();
        world.method_8649(drop);
    }
}
