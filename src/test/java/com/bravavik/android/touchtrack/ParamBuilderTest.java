/*
 * Builds touch parameters with ParamBuilder from 25 synthetic moves and checks the JSON fields,
 * the encoding of sampled moves and the combined "ac" JSON. AppContext2 is initialised first so
 * the builder can read values from the application.
 */
package com.bravavik.android.touchtrack;

import static org.junit.Assert.assertEquals;

import com.bravavik.android.common.AppContext2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ParamBuilderTest {

    @Test
    public void touchParamsCarryTheDownAndUpTimesAndSampledMoves() throws Exception {
        AppContext2.init(RuntimeEnvironment.getApplication());
        ParamBuilder builder = new ParamBuilder();
        List<MoveEntity> moves = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            // Move i is at (i, 2i) at time 100 + 10i, so move 24 is at (24, 48) at time 340.
            moves.add(new MoveEntity(i, 2 * i, 100 + 10L * i));
        }
        builder.lastEntity = moves.get(24);
        JSONObject ppc = builder.buildPpcParams(1000, 1180, 320, 470, moves.get(0));
        assertEquals("1000", ppc.getString("last_down_up_time"));
        assertEquals("1180", ppc.getString("first_move_up_time"));
        // The last position's time is taken relative to the first move passed in: 340 - 100 = 240.
        assertEquals("240", ppc.getJSONObject("last_position").getString("time"));
        // A step of 3 over nine moves takes indexes 2, 5 and 8. Each entry is "|x,y,dt", where dt
        // is the time since the previous sampled move: 0, then 150 - 120 = 30, then 180 - 150 =
        // 30.
        assertEquals("|2,4,0|5,10,30|8,16,30", builder.encodeMoves(moves.subList(0, 9), 3));
        // Splitting on "|" leaves one empty piece before the first entry, so length - 1 counts the
        // entries. A step of 2 over 25 moves must give nine of them.
        assertEquals(9, builder.encodeMoves(moves, 2).split("\\|").length - 1);
        // A step larger than the list (26 against 25 moves) gives an empty string.
        assertEquals("", builder.encodeMoves(moves, 26));
        // buildAcParams returns JSON text that holds the ppc object along with device fields.
        JSONObject ac = new JSONObject(builder.buildAcParams(ppc));
        assertEquals("android", ac.getString("os"));
        assertEquals("1180", ac.getJSONObject("ppc").getString("first_move_up_time"));
        assertEquals(320, ac.getInt("screenwidth"));
    }
}
