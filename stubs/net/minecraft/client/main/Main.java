// Stand-in for Minecraft's client main (the example): starts the mod through the loader, then a
// singleplayer session (the integrated server with its overworld, the player Steve at the world
// spawn, the client), then performs the player's actions given as words, printing what the game shows.
package net.minecraft.client.main;

import com.altevik.sleepmods.ParanoiaManager;
import com.altevik.sleepmods.SleepModsClient;
import java.util.List;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.loader.Knot;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Main {
    public static MinecraftServer server;
    public static class_3222 player;
    public static final class_310 client = class_310.method_1551();
    private static class_922<class_1309, class_583<class_1309>> cowRenderer;
    private static class_1429 cow;

    public static void main(String[] args) throws ReflectiveOperationException {
        start();
        for (String word : args) act(word);
    }

    /** Starts the game once: the mod's main and client entrypoints, then the session. */
    public static synchronized void start() throws ReflectiveOperationException {
        if (server != null) return;
        Knot.startEntrypoints("main");
        Knot.startEntrypoints("client");
        cowRenderer = new class_922<>(new class_5617.class_5618(), new class_583<>(), 0.7f);
        server = new MinecraftServer();
        class_3218 overworld = server.method_3847(class_1937.field_25179);
        class_2338 spawn = overworld.method_43126();
        player = new class_3222(overworld, "Steve");
        player.method_5814(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5);
        server.method_3760().method_14571().add(player);
        client.field_1687 = new class_1937(class_1937.field_25179, null);
        client.field_1724 = new class_1657(client.field_1687, "Steve");
        cow = new class_1429(client.field_1687, "Cow");
    }

    public static void act(String word) {
        String[] parts = word.split(":", 2);
        class_3218 world = (class_3218) player.method_37908();
        switch (parts[0]) {
            case "time" -> server.method_3847(class_1937.field_25179).method_29199(Long.parseLong(parts[1]));
            case "kill" -> {
                class_1309 victim = mob(parts[1], world);
                System.out.println("Steve kills " + victim.method_5477().getString());
                // The victim is never hurt or removed; only the event fires, which Minecraft
                // raises after a real kill.
                ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.invoker().afterKilledOtherEntity(world, player, victim);
            }
            case "eat" -> player.eatFood(world, new class_1799(class_7923.field_41178.method_10223(class_2960.method_60656(parts[1]))), new class_4174());
            case "sleep" -> player.trySleep(new class_2338(player.method_31477(), (int) Math.floor(player.method_23318()), player.method_31479()));
            case "spawn" -> {
                class_1309 mob = mob(parts[1], world);
                mob.method_5814(player.method_23317() + 2, player.method_23318(), player.method_23321());
                if (!world.spawnEntity(mob)) System.out.println(mob.method_5477().getString() + " spawn refused in " + world.method_27983().method_29177());
            }
            case "tick" -> {
                for (int i = Integer.parseInt(parts[1]); i > 0; i--) {
                    // The server tick, the time copy and the client tick run in lockstep on one
                    // thread here.
                    server.method_3748();
                    syncTime();
                    client.method_1574();
                }
            }
            case "frame" -> {
                System.out.println("frame:");
                frame().forEach(line -> System.out.println("  " + line));
            }
            case "hud" -> client.field_1690.field_1842 = !client.field_1690.field_1842;
            case "status" -> System.out.printf("status: world %s at %.1f %.1f %.1f, time %d, paranoia server %d client %d, effects %s%n",
                    world.method_27983().method_29177(), player.method_23317(), player.method_23318(), player.method_23321(), world.method_8532(),
                    ParanoiaManager.getParanoia(player.method_5667()), SleepModsClient.getParanoia(), player.method_6026());
            default -> throw new IllegalArgumentException("Unknown word: " + word);
        }
    }

    /** The client draws one frame: the HUD, then a cow; returns what was drawn. */
    public static List<String> frame() {
        syncTime();
        class_332 context = new class_332();
        // The tick delta is fixed at 1.0 here instead of the frame's partial tick.
        HudRenderCallback.EVENT.invoker().onHudRender(context, ignoreFreeze -> 1.0f);
        cowRenderer.method_4054(cow, 0, 1.0f, context.method_51448(), layer -> new class_4588(layer, context.lines), 15728880);
        return context.lines;
    }

    /** The server tells the client the time of the player's world. */
    private static void syncTime() {
        // The time is copied every tick and before each frame here, while Minecraft's server sends
        // it to clients only every 20 ticks.
        client.field_1687.method_29199(player.method_37908().method_8532());
    }

    private static class_1309 mob(String name, class_3218 world) {
        return name.equals("cow") ? new class_1429(world, "Cow") : new class_1588(world, "Zombie");
    }
}
