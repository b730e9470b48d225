/*
 * Models a three-level place tree, from province to city to area, where each level holds a name
 * and a list of the level below.
 */
package com.zenlazo.yixiaoerguo.mine.moudle;

import java.util.List;

/**
 * A province as the area picker lists it: by its name.
 */
public class NewProvince {
    private String name;
    private List<City> city;

    @Override
    public String toString() {
        // Returns the raw name, so a province whose name is null gives null from toString.
        return name;
    }

    public String getName() {
        return name;
    }

    public List<City> getCity() {
        return city;
    }

    public static class City {
        private String name;
        private List<Area> area;

        public String getName() {
            return name;
        }

        public List<Area> getArea() {
            return area;
        }
    }

    public static class Area {
        private String name;

        public String getName() {
            return name;
        }
    }
}
