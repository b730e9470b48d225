package com.zenlazo.yixiaoerguo.mine.moudle;

import java.util.List;

public class NewProvince {
    private String name;
    private List<City> city;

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
