/*
 * A page of components as one object: its id, name, a nullable Long timestamp, the ComponentData
 * list named componets, and its SubPageData pages. Plain getters and setters pass each field
 * through without checks, so any getter may return null.
 */
package com.zenlazo.yixiaoerguo.new_beans;

import java.io.Serializable;
import java.util.List;

public class ComponentEntity implements Serializable {
    private String id;
    private String name;
    /**
     * A boxed Long, so a missing timestamp stays null rather than becoming 0.
     */
    private Long timestamp;
    private List<ComponentData> componets;
    private List<SubPageData> pages;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public List<ComponentData> getComponets() {
        return componets;
    }

    public void setComponets(List<ComponentData> componets) {
        this.componets = componets;
    }

    public List<SubPageData> getPages() {
        return pages;
    }

    public void setPages(List<SubPageData> pages) {
        this.pages = pages;
    }
}
