/*
 * Checks what the client draws, reading Main.frame() as one text line per draw call. The frame
 * helper first calls Game.reset, which sets paranoia on server and client, but the time of day and
 * the HUD toggle that Game.play changes carry over from frame to frame.
 */
package com.altevik.sleepmods;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class ClientTest {

    private static List<String> frame(int paranoia) throws Exception {
        Game.reset(paranoia);
        return Main.frame();
    }

    private static long count(List<String> lines, String part) {
        return lines.stream().filter(line -> line.contains(part)).count();
    }

    @Test
    void theHudShowsTheParanoiaBarOverTheHotbar() throws Exception {
        // The inner fill spans 80 pixels from x 223 in proportion to paranoia: 50 ends at 223 + 40
        // = 263, 20 at 239 and 40 at 255.
        List<String> lines = frame(50);
        assertTrue(lines.containsAll(List.of("fill 222 190 305 197 #AA000000", "fill 223 191 263 196 #FFE67E22",
                "fill 222 190 305 191 #FF555555", "fill 262 191 263 196 #FFFFFFFF", "text \"50%\" at 308 190 #FFFFFFFF shadow")), lines.toString());
        assertTrue(frame(20).contains("fill 223 191 239 196 #FF2ECC71"));
        assertTrue(frame(40).contains("fill 223 191 255 196 #FF9B59B6"));
        // The eye shows at 70 but not at 60.
        assertEquals(1, count(frame(70), "textures/gui/eye.png"));
        assertEquals(0, count(frame(60), "textures/gui/eye.png"));
        List<String> red = frame(100);
        assertTrue(red.contains("scale 1.03 1.03 1.00") && count(red, "E74C3C") == 2, red.toString());

        // At zero no bar fill is drawn.
        assertEquals(0, count(frame(0), "fill 22"));
        // The second play in finally switches the HUD back even if the assertion fails.
        Game.play("hud");
        try {
            assertEquals(0, count(frame(50), "fill 22"));
        } finally {
            Game.play("hud");
        }
        Game.reset(95);
        // The monster is random; if it never shows, the failed frames++ check leaves frames at
        // 3001 and the assertion fails.
        int frames = 0;
        while (frames++ < 3000 && count(Main.frame(), "textures/gui/minimonster.png at 85 -8 size 256x256") == 0);
        assertTrue(frames <= 3000, "no monster");
    }

    @Test
    void hallucinationsTintFlashAndFrighten() throws Exception {
        // The tint covers the whole 427 by 240 window at 50 but is absent at 29.
        assertTrue(frame(50).contains("fill 0 0 427 240 #00400040"));
        assertEquals(0, count(frame(99), "FF0000"));
        assertEquals(1, count(frame(100), "FF0000"));
        assertEquals(0, count(frame(29), "fill 0 0 427 240"));

        // one above each level: a decay may fall within the thousand ticks
        Game.reset(31);
        String seen = flashes();
        // Flashes at 31 are 32 pixels and silent; at 71 they are 64 pixels and come with the
        // fright sound.
        assertTrue(seen.contains("hallucination_face.png at") && seen.contains("size 32x32") && !seen.contains("fright"));
        Game.reset(71);
        seen = flashes();
        assertTrue(seen.contains("size 64x64") && seen.contains("sound sleepmods:fright at Steve"));
    }

    /** What a thousand client ticks printed and their frames drew. */
    private static String flashes() {
        StringBuilder seen = new StringBuilder();
        for (int ticks = 0; ticks < 1000; ticks++) seen.append(Game.play("tick:1")).append(Main.frame());
        return seen.toString();
    }

    @Test
    void animalsShowFacesAtNight() throws Exception {
        // At night, 50 draws one face model, 81 draws one zombie or skeleton texture, and 29
        // leaves a single model line.
        Game.play("time:14000");
        assertEquals(1, count(frame(50), "model sleepmods:textures/misc/hallucination_face.png light 15728880 overlay 655360 color #48FFFFFF"));
        assertEquals(1, count(frame(81), "/zombie.png") + count(frame(81), "/skeleton.png"));
        assertEquals(1, count(frame(29), "model "));

        // A hostile rendered directly still records just one model line.
        class_922<class_1309, class_583<class_1309>> zombieRenderer = new class_922<>(new class_5617.class_5618(), new class_583<>(), 0.5f);
        class_332 context = new class_332();
        zombieRenderer.method_4054(new class_1588(Main.client.field_1687, "Zombie"), 0, 1, context.method_51448(), layer -> new class_4588(layer, context.lines), 0);
        assertEquals(1, count(context.lines, "model "));

        Game.play("time:3000");
        assertEquals(1, count(frame(50), "model "));
    }
}
