/*
 * Checks that paranoia agrees on the server, kept by player UUID, and on the client after kills,
 * eating and decay.
 */
package com.altevik.sleepmods;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class ParanoiaTest {

    private static void assertParanoia(int expected, class_3222 player) {
        assertEquals(expected, ParanoiaManager.getParanoia(player.method_5667()), "server");
        assertEquals(expected, SleepModsClient.getParanoia(), "client");
    }

    @Test
    void killingAnAnimalRaisesParanoiaOnServerAndClient() throws Exception {
        class_3222 player = Game.reset(0);
        // A cow kill adds 50 and a zombie kill nothing; two more cows would reach 150 but stop at
        // 100.
        Game.play("kill:cow");
        assertParanoia(50, player);
        Game.play("kill:zombie");
        assertParanoia(50, player);
        Game.play("kill:cow", "kill:cow");
        assertParanoia(100, player);
    }

    @Test
    void eatingRawFoodRaisesParanoiaButBreadDoesNot() throws Exception {
        class_3222 player = Game.reset(0);
        // Raw beef adds 10, bread nothing.
        Game.play("eat:beef");
        assertParanoia(10, player);
        Game.play("eat:bread");
        assertParanoia(10, player);
    }

    @Test
    void paranoiaDecaysByOneEachMinuteDownToZero() throws Exception {
        class_3222 player = Game.reset(2);
        // Each 1200 ticks takes off one: 2 becomes 1, then the next 2400 ticks stop at 0.
        Game.play("tick:1200");
        assertParanoia(1, player);
        Game.play("tick:2400");
        assertParanoia(0, player);
    }
}
