/*
 * Checks that BaseModel.toMap gathers the fields declared on a subclass and on its parent. Also
 * checks that Search finds entries by pinyin initials, by full pinyin or by the characters
 * themselves.
 */
package com.zalveno.frame.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SearchTest {

    /**
     * Fixture models: Secretary adds one field to Member's two, so toMap has to walk up the class
     * chain.
     */
    static class Member extends BaseModel {
        String name = "张伟";
        int level = 2;
    }

    static class Secretary extends Member {
        String title = "支部书记";
    }

    @Test
    public void toMapHoldsTheFieldsOfTheModelAndItsParents() {
        Map<String, Object> expected = new HashMap<>();
        expected.put("name", "张伟");
        expected.put("level", 2);
        expected.put("title", "支部书记");
        // Equality with a three-entry map means toMap yields exactly these fields for this class
        // chain and no others.
        assertEquals(expected, new Secretary().toMap());
    }

    @Test
    public void searchFindsNamesByInitialsFullPinyinOrText() {
        Search<String> search = new Search<>();
        // Each name is registered under all three kinds of key and maps to itself, so a hit
        // returns the name; a query matching none of the keys gives an empty list.
        for (String name : Arrays.asList("张伟", "李娜")) {
            search.addFirstPy(name, name);
            search.addFullPy(name, name);
            search.addHanzi(name, name);
        }
        assertEquals(Collections.singletonList("张伟"), search.search("zw"));
        assertEquals(Collections.singletonList("李娜"), search.search("lina"));
        assertEquals(Collections.singletonList("李娜"), search.search("娜"));
        assertEquals(Collections.emptyList(), search.search("wang"));
    }
}
