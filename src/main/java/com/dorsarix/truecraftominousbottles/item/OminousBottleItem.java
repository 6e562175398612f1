/*
 * Defines the bottle item: method_7836 hands use off to class_5328.method_29282, method_7853 and
 * method_7881 return class_1839.field_8946 and 32 for every stack, and method_7861 applies the
 * effect and consumes the bottle.
 */
package com.dorsarix.truecraftominousbottles.item;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_174;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_5328;

public class OminousBottleItem extends class_1792 {

    // 110 minutes
    private static final int BAD_OMEN_DURATION_TICKS = 20 * 60 * 110;

    public OminousBottleItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1839 method_7853(class_1799 stack) { return class_1839.field_8946; }

    @Override
    public int method_7881(class_1799 stack) { return 32; }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_5328.method_29282(world, user, hand);
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        if (!world.method_8608()) {
            user.method_6092(new class_1293(class_1294.field_16595, BAD_OMEN_DURATION_TICKS, 0, false, true, true));
            if (user instanceof class_3222 serverPlayer) {
                class_174.field_1198.method_8821(serverPlayer, stack);
                serverPlayer.method_7259(class_3468.field_15372.method_14956(this));
            }
        }

        // Only a class_1657 with method_31549().field_7477 set keeps its bottle; every other user
        // loses one.
        if (!(user instanceof class_1657 player) || !player.method_31549().field_7477) {
            stack.method_7934(1);
            class_1799 bottles = new class_1799(class_1802.field_8469);
            // Example: a stack of 1 drops to 0 and the field_8469 stack is returned in its place;
            // a stack of 3 drops to 2, and the field_8469 stack goes to the inventory or, if
            // method_7394 fails, is dropped.
            if (stack.method_7960()) return bottles;
            if (user instanceof class_1657 player && !player.method_31548().method_7394(bottles)) {
                player.method_7328(bottles, false);
            }
        }

        return stack;
    }
}
