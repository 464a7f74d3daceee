/*
 * Drives the dream cycle on the server: sleeping at night moves the player into a dream world that
 * sets their height, effects and paranoia, and a timer or full paranoia returns them to the
 * overworld. Game.dream sleeps repeatedly until the wanted dream is drawn, so each check starts
 * from a fresh reset.
 */
package com.altevik.sleepmods;

import static com.altevik.sleepmods.ModDimensions.*;
import static net.minecraft.class_2246.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class DreamTest {

    /**
     * Offsets apply to the block x and z and to the height truncated to int, so at y 100.0 a dy of
     * -1 probes y 99.
     */
    private static class_2248 block(class_3222 player, int dx, int dy, int dz) {
        return player.method_37908().method_8320(new class_2338(player.method_31477() + dx, (int) player.method_23318() + dy,
                player.method_31479() + dz)).method_26204();
    }

    private static String effects(class_1309 entity) {
        return entity.method_6026().toString();
    }

    private static class_3218 overworld() {
        return Main.server.method_3847(class_1937.field_25179);
    }

    @Test
    void sleepingAtNightSendsThePlayerIntoADreamWithItsEffects() throws Exception {
        // arrival height, paranoia change, an effect of its own
        Map<class_5321<class_1937>, Object[]> dreams = Map.of(
                DREAM_UPSIDE_DOWN, new Object[] {-64, 5, "nausea"}, DREAM_PEACEFUL, new Object[] {-64, -10, "regeneration"},
                DREAM_NIGHTMARE, new Object[] {-64, 20, "darkness"}, DREAM_GOLDEN, new Object[] {62, 0, "slow_falling 200"},
                DREAM_SKY, new Object[] {100, 0, "jump_boost"}, DREAM_OCEAN, new Object[] {-64, 0, "dolphins_grace"},
                DREAM_MAZE, new Object[] {-64, 0, "resistance 200"}, DREAM_VOID, new Object[] {100, 10, "blindness"});
        // Starting at paranoia 20, each dream must apply its change, e.g. nightmare 20 + 20 = 40
        // and peaceful 20 - 10 = 10, and must stand the player on barrier; the two arriving at 100
        // also add tinted glass at offset 1, -1, -1.
        for (var dream : dreams.entrySet()) {
            class_3222 player = Game.dream(dream.getKey(), 20);
            Object[] expected = dream.getValue();
            assertEquals((int) expected[0], player.method_23318(), dream.getKey().method_29177().toString());
            assertEquals(20 + (int) expected[1], ParanoiaManager.getParanoia(player.method_5667()));
            assertTrue(effects(player).contains((String) expected[2]));
            assertSame(field_10499, block(player, 0, -1, 0));
            if ((int) expected[0] == 100) assertSame(field_27115, block(player, 1, -1, -1));
        }
    }

    @Test
    void aboveSeventyTheParalysisCellHoldsThePlayerUntilParanoiaWakesIt() throws Exception {
        boolean whispered = false;
        // The whisper is random, so the cell is entered up to 3000 times until one tick plays it.
        for (int tries = 0; tries < 3000 && !whispered; tries++) {
            // From 80 this dream lifts paranoia to 100 and walls the player in black concrete at y
            // 10, with air above the head.
            class_3222 player = Game.dream(DREAM_PARALYSIS, 80);
            assertEquals(10, player.method_23318());
            assertSame(field_10124, block(player, 0, 1, 0));
            assertSame(field_10458, block(player, 1, 0, 0));
            assertSame(field_10458, block(player, 0, 2, 0));
            assertEquals(100, ParanoiaManager.getParanoia(player.method_5667()));

            // That one tick wakes the player into the overworld, and time advances by exactly that
            // tick.
            long time = overworld().method_8532();
            String printed = Game.play("tick:1");
            assertSame(overworld(), player.method_37908());
            assertTrue(printed.contains("Steve hears minecraft:entity.ghast.scream"));
            assertEquals(time + 1, overworld().method_8532());
            whispered = printed.contains("Steve hears sleepmods:paralysis_whisper");
        }
        assertTrue(whispered);
    }

    @Test
    void whenTheTimerRunsOutThePlayerWakesInBedAndTimeHasMovedOn() throws Exception {
        class_3222 player = Game.dream(DREAM_VOID, 0);
        class_2338 bed = player.method_26280();
        class_3218 overworld = overworld();
        long time = overworld.method_8532();
        int ticks = 0;
        for (; player.method_37908() != overworld && ticks < 3600; ticks++) Game.play("tick:1");
        assertSame(overworld, player.method_37908());
        // They wake one block above the bed that sleeping recorded as the spawn point.
        assertEquals(bed.method_10264() + 1.0, player.method_23318());
        assertFalse(effects(player).contains("blindness") || effects(player).contains("slowness"));
        assertTrue(effects(player).contains("slow_falling 200"));
        // Time gained beyond the ticks played is the skip on waking: 500 ticks with 2500 gained
        // gives 2000, inside 1200 to 3600.
        long movedOn = overworld.method_8532() - time - ticks;
        assertTrue(movedOn >= 1200 && movedOn < 3600, "moved on " + movedOn);
    }

    @Test
    void sleepingByDayOrInADreamDoesNothing() throws Exception {
        class_3222 player = Game.reset(0);
        // 3000 falls outside the 12542 to 23459 sleeping window, so no dream starts.
        Game.play("time:3000", "sleep");
        assertSame(class_1937.field_25179, Game.world(player));

        player = Game.dream(DREAM_GOLDEN, 0);
        ((class_3218) player.method_37908()).method_29199(14000);
        // Sleeping at night inside a dream succeeds but leaves the player in it.
        assertTrue(Game.play("sleep").contains("Steve sleeps"));
        assertSame(DREAM_GOLDEN, Game.world(player));
    }

    @Test
    void peacefulDreamsRefuseHostilesAndNightmaresStrengthenThem() throws Exception {
        class_3218 world = (class_3218) Game.dream(DREAM_PEACEFUL, 20).method_37908();
        // The peaceful dream never adds the zombie but does add the cow.
        Game.play("spawn:zombie", "spawn:cow");
        assertTrue(world.entities.stream().noneMatch(entity -> entity instanceof class_1588));
        assertEquals("Cow", world.entities.get(world.entities.size() - 1).method_5477().getString());

        world = (class_3218) Game.dream(DREAM_NIGHTMARE, 0).method_37908();
        Game.play("spawn:zombie", "spawn:cow");
        // The nightmare zombie, second to last, gains endless strength and speed at amplifier 1;
        // the cow and an overworld zombie gain nothing.
        int last = world.entities.size() - 1;
        assertEquals("[strength -1 amplifier 1, speed -1 amplifier 1]", effects((class_1309) world.entities.get(last - 1)));
        assertEquals("[]", effects((class_1309) world.entities.get(last)));

        world = (class_3218) Game.reset(0).method_37908();
        Game.play("spawn:zombie");
        assertEquals("[]", effects((class_1309) world.entities.get(world.entities.size() - 1)));
    }
}
