/*
 * Models a three-level region tree, with top-level Aggregate entries holding City entries that
 * hold Area entries, and each node exposes the pinyin of its name through PyEntity. All three
 * levels delegate getPinyin to the static getPingYin, so the conversion and its failure handling
 * live in one place. Constructors set only id and name, which leaves parent_id at 0 and, where the
 * level has children, leaves them null until they are filled in.
 */
package com.dorvefen.reader.data.entity.main;

import android.support.annotation.NonNull;

import com.github.promeg.pinyinhelper.Pinyin;
import com.dorvefen.reader.call.PyEntity;

import java.util.List;

public class AggregateEntity {
    public List<Aggregate> aggregate;

    /**
     * Converts text to pinyin with an empty separator, so syllables are joined with nothing
     * between them; if Pinyin.toPinyin throws, the stack trace is printed and "" is returned
     * instead.
     */
    public static String getPingYin(String inputString) {
        String fullPinYin = "";
        try {
            fullPinYin = Pinyin.toPinyin(inputString, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fullPinYin;
    }


    public static class Aggregate implements PyEntity {
        /**
         * id : 508
         * parent_id : 0
         * name_en : Beijingshi
         * name : 北京市
         * children : [{"id":509,"parent_id":508,"name":"市辖区","children":[]}]
         */

        public int id;
        public int parent_id;
        /**
         * name_en is private with no accessor, unlike the public fields beside it.
         */
        private String name_en;
        public String name;
        public List<City> children;

        public Aggregate(int id, String name) {
            this.id = id;
            this.name = name;
        }

        @NonNull
        @Override
        public String getPinyin() {
            return getPingYin(name);
        }


        public static class City implements PyEntity {
            /**
             * id : 509
             * parent_id : 508
             * name : 市辖区
             * children : []
             */

            public int id;
            public int parent_id;
            public String name;
            public List<Area> children;

            public City(int id, String name) {
                this.id = id;
                this.name = name;
            }

            @NonNull
            @Override
            public String getPinyin() {
                return getPingYin(name);
            }

            public static class Area implements PyEntity {
                /**
                 * id : 510
                 * parent_id : 509
                 * name : 北京市
                 */

                public int id;
                public int parent_id;
                public String name;

                public Area(int id, String name) {
                    this.id = id;
                    this.name = name;
                }

                @NonNull
                @Override
                public String getPinyin() {
                    return getPingYin(name);
                }

            }
        }
    }
}
