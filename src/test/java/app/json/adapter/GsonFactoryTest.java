/*
 * Checks that GsonFactory.gson reads loose server JSON. Numbers and booleans sent as strings or as
 * 0 and 1 fill primitive and boxed fields. A fraction for an int, an empty string, null, an array
 * or an object yields zero or false, and parsing goes on to the later fields.
 */
package app.json.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class GsonFactoryTest {

    static class Numbers {
        int count;
        long id;
        boolean hasMore;
        Boolean follow;
        float ratio;
        double score;
        String name;
    }

    @Test
    public void serverNumbersAsStringsParse() {
        Numbers n = GsonFactory.gson.fromJson(
                "{\"count\":\"12\",\"id\":\"9000000000\",\"hasMore\":1,\"follow\":\"true\",\"ratio\":\"0.5\",\"score\":2,\"name\":\"a\"}",
                Numbers.class);
        assertEquals(12, n.count);
        // 9000000000 is above the int range, so the string has to be read as a long.
        assertEquals(9000000000L, n.id);
        assertTrue(n.hasMore);
        assertTrue(n.follow);
        assertEquals(0.5f, n.ratio, 0f);
        assertEquals(2.0, n.score, 0.0);
        assertEquals("a", n.name);
    }

    @Test
    public void emptyNullAndBadValuesGiveZeroAndKeepReading() {
        Numbers n = GsonFactory.gson.fromJson(
                "{\"count\":\"1.5\",\"id\":\"\",\"hasMore\":null,\"follow\":\"1\",\"ratio\":[1],\"score\":{\"a\":1},\"name\":\"b\"}",
                Numbers.class);
        assertEquals(0, n.count);
        assertEquals(0L, n.id);
        assertFalse(n.hasMore);
        // The string "1" gives false for the Boolean, while the number 1 gave true for hasMore in
        // the test above.
        assertFalse(n.follow);
        assertEquals(0f, n.ratio, 0f);
        assertEquals(0.0, n.score, 0.0);
        assertEquals("b", n.name);
    }
}
