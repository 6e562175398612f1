// Stand-in for Minecraft 1.20.1 (intermediary names): the members the mod calls, and a main that plays the game's part.
package net;

import java.util.*;
import java.util.concurrent.Executor;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;

/**
 * Imitates the game members the mod calls, and main plays the game's part: it starts the
 * entrypoint named in fabric.mod.json, fires the kill event for a bare-headed and a
 * banner-carrying pillager while the player has bad omen, prints the drops, then has the player
 * use and finish the first dropped stack and prints the remaining bad omen time and held stack.
 */
public class minecraft {
    public record class_2960(String namespace, String path) { public String toString() { return namespace + ":" + path; } }
    public record class_1293(class_2960 effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {}
    public record class_1271<T>(T value) {}
    public enum class_1268 { field_5808 }
    public enum class_1304 { field_6173, field_6169 }
    public enum class_1839 { field_8946 }
    public static class class_1297 { public double method_23317() { return 0; } public double method_23318() { return 0; } public double method_23321() { return 0; } }
    public static class class_1309 extends class_1297 {
        final Map<class_1304, class_1799> equipment = new HashMap<>();
        final Map<class_2960, class_1293> effects = new HashMap<>();
        public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, new class_1799(null)); }
        public void method_6016(class_2960 effect) { effects.remove(effect); }
        /**
         * Unlike Minecraft, which merges a new effect into an existing one of the same kind, this
         * stub replaces it.
         */
        public void method_6092(class_1293 instance) { effects.put(instance.effect(), instance); }
    }
    public static class class_1604 extends class_1309 {}
    public static class class_1656 { public boolean field_7477; }
    public static class class_1661 { final List<class_1799> main = new ArrayList<>(); public boolean method_7394(class_1799 stack) { return main.add(stack); } }
    public static class class_1657 extends class_1309 {
        final class_1656 abilities = new class_1656();
        final class_1661 inventory = new class_1661();
        public class_1656 method_31549() { return abilities; }
        public class_1661 method_31548() { return inventory; }
        public void method_7259(Object stat) {}
        public void method_7328(class_1799 stack, boolean retainOwnership) {}
    }
    public static class class_3222 extends class_1657 {}
    public static class class_1542 extends class_1297 {
        final class_1799 stack;
        public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) { this.stack = stack; }
        public void method_6988() {}
    }
    public static class class_1937 {
        final List<class_1297> entities = new ArrayList<>();
        /**
         * Always false in this stub, so every world acts as the server side.
         */
        public boolean method_8608() { return false; }
        public Executor method_8503() { return Runnable::run; }
        public void method_8649(class_1297 entity) { entities.add(entity); }
    }
    public static class class_3218 extends class_1937 {}
    public static class class_1792 {
        public static class class_1793 { public int maxCount = 64; }
        final int maxCount;
        public class_1792(class_1793 settings) { maxCount = settings.maxCount; }
        public class_1839 method_7853(class_1799 stack) { return null; }
        public int method_7881(class_1799 stack) { return 0; }
        public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { return new class_1271<>(null); }
        public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) { return stack; }
    }
    public static class class_1746 extends class_1792 { public class_1746(class_1793 settings) { super(settings); } }
    public static class class_1799 {
        final class_1792 item;
        int count = 1;
        public class_1799(class_1792 item) { this.item = item; }
        public boolean method_7960() { return item == null || count <= 0; }
        public class_1792 method_7909() { return item; }
        public void method_7934(int amount) { count -= amount; }
    }
    public static class class_2378<T> {
        final Map<class_2960, T> entries = new LinkedHashMap<>();
        public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) { registry.entries.put(id, entry); return entry; }
    }
    public static class class_7923 { public static final class_2378<class_1792> field_41178 = new class_2378<>(); }
    public static class class_1802 { public static final class_1792 field_8469 = class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft", "glass_bottle"), new class_1792(new class_1792.class_1793())); }
    public static class class_1294 { public static final class_2960 field_16595 = new class_2960("minecraft", "bad_omen"); }
    /**
     * Unlike Minecraft, this stub starts no use and ignores the hand, always returning the
     * main-hand stack.
     */
    public static class class_5328 { public static class_1271<class_1799> method_29282(class_1937 world, class_1657 user, class_1268 hand) { return new class_1271<>(user.method_6118(class_1304.field_6173)); } }
    public static class class_174 { public static final class_174 field_1198 = new class_174(); public void method_8821(class_3222 player, class_1799 stack) {} }
    public static class class_3468 { public static final class_3468 field_15372 = new class_3468(); public Object method_14956(class_1792 item) { return item; } }

    static String describe(class_1799 stack) {
        for (var entry : class_7923.field_41178.entries.entrySet()) if (entry.getValue() == stack.item) return stack.count + "/" + stack.item.maxCount + " " + entry.getKey();
        return "empty";
    }

    public static void main(String[] args) throws Exception {
        String modJson = new String(minecraft.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        String entrypoint = modJson.replaceAll("(?s).*\"main\"\\s*:\\s*\\[\\s*\"([^\"]+)\".*", "$1");
        ((ModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitialize();
        class_3218 world = new class_3218();
        class_3222 player = new class_3222();
        player.method_6092(new class_1293(class_1294.field_16595, 120000, 0, false, false, true));
        class_1604 bareHeaded = new class_1604(), bannerCarrier = new class_1604();
        bannerCarrier.equipment.put(class_1304.field_6169, new class_1799(new class_1746(new class_1792.class_1793())));
        for (class_1604 pillager : List.of(bareHeaded, bannerCarrier)) {
            for (var listener : ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY) listener.afterKilledOtherEntity(world, player, pillager);
            System.out.println("killed " + (pillager == bareHeaded ? "bare-headed" : "banner-carrying") + " pillager: bad omen " + player.effects.containsKey(class_1294.field_16595) + ", dropped " + world.entities.stream().map(entity -> describe(((class_1542) entity).stack)).toList());
        }
        class_1799 bottle = ((class_1542) world.entities.get(0)).stack;
        player.equipment.put(class_1304.field_6173, bottle);
        class_1799 used = bottle.method_7909().method_7836(world, player, class_1268.field_5808).value();
        player.equipment.put(class_1304.field_6173, used.method_7909().method_7861(used, world, player));
        System.out.println("drank: bad omen " + player.effects.get(class_1294.field_16595).duration() + " ticks, in hand " + describe(player.method_6118(class_1304.field_6173)));
    }
}
