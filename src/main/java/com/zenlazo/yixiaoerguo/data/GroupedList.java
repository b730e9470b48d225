/*
 * Keeps items in numbered groups and shows them as one flat sequence. Groups are visited in the
 * order their ids were first added, and a flat position is resolved by subtracting group sizes
 * until it falls inside one group. Every add, replace and set method creates its group on demand.
 * clearAllItems empties the groups but keeps their order; clearGroups forgets the ids, so a group
 * added again goes to the end.
 */
package com.zenlazo.yixiaoerguo.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GroupedList {

    /**
     * Keys keep first-insertion order, and put is only called for absent keys, so a group's place
     * never changes until clearGroups.
     */
    LinkedHashMap<Integer, List> groups;

    public GroupedList() {
        groups = new LinkedHashMap<>();
    }

    /**
     * A null items list still registers an empty group, which fixes that group's place in the
     * order.
     */
    public void addAllToGroup(int groupId, List items) {

        List group = groups.get(groupId);
        if (group == null) {
            group = new ArrayList();
            groups.put(groupId, group);
        }
        if (items != null) {
            group.addAll(items);
        }

    }

    /**
     * index must be between 0 and the group size inclusive, so a newly created group only accepts
     * 0; any other value makes List.add throw.
     */
    public void addToGroupAt(int groupId, Object item, int index) {

        List group = groups.get(groupId);
        if (group == null) {
            group = new ArrayList();
            groups.put(groupId, group);
        }
        group.add(index, item);

    }

    public void addToGroup(int groupId, Object item) {

        List group = groups.get(groupId);
        if (group == null) {
            group = new ArrayList();
            groups.put(groupId, group);
        }
        group.add(item);

    }

    public void addToGroupFirst(int groupId, Object item) {

        List group = groups.get(groupId);
        if (group == null) {
            group = new ArrayList();
            groups.put(groupId, group);
        }
        group.add(0, item);

    }

    /**
     * 清空所有组的所有数据
     */
    public void clearAllItems() {
        // Group ids stay registered, so later adds keep the original group order.
        for (Map.Entry<Integer, List> entry : groups.entrySet()) {
            List items = entry.getValue();
            if (items != null) {
                items.clear();
            }
        }
    }

    public void clearGroup(int groupId) {
        List group = groups.get(groupId);
        if (group != null) {
            group.clear();
        }
    }

    public void clearGroups() {
        groups.clear();
    }

    /**
     * Example: groups [a, b] then [c] with position 2. The first group's last index is 1, so
     * position becomes 0, and the second group returns c. Empty groups are skipped because any
     * non-negative position exceeds -1; position must not be negative.
     */
    public Object getItem(int position) {
        for (Map.Entry<Integer, List> entry : groups.entrySet()) {
            List items = entry.getValue();
            if (items != null) {
                if (position > items.size() - 1) {
                    position -= items.size();
                } else {
                    return items.get(position);
                }
            }
        }
        return null;
    }

    public List<Object> getAllItems() {
        List<Object> items = new ArrayList<>();
        for (Map.Entry<Integer, List> entry : groups.entrySet()) {
            List list = entry.getValue();
            if (list != null) {
                for (Object item : list) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    /**
     * Walks the groups the same way as getItem but returns the id of the group holding the
     * position, or -1 past the end.
     */
    public int getGroupIdAt(int position) {
        for (Map.Entry<Integer, List> entry : groups.entrySet()) {
            List items = entry.getValue();
            if (items != null) {
                if (position > items.size() - 1) {
                    position -= items.size();
                } else {
                    return entry.getKey();
                }
            }
        }
        return -1;
    }

    public List getGroup(int groupId) {
        return groups.get(groupId);
    }

    /**
     * Uses the same walk and returns the remaining offset inside the holding group; in the getItem
     * example, position 2 gives 0.
     */
    public int getPositionInGroup(int position) {
        for (Map.Entry<Integer, List> entry : groups.entrySet()) {
            List items = entry.getValue();
            if (items != null) {
                if (position > items.size() - 1) {
                    position -= items.size();
                } else {
                    return position;
                }
            }
        }
        return -1;
    }

    /**
     * Matches with equals through List.indexOf and stops at the first group that contains the
     * item, adding the sizes of the groups before it. Example: [a, b] then [c] with item c gives 2
     * + 0 = 2.
     */
    public int indexOfItem(Object item) {
        int index = 0;
        boolean contains = false;
        for (Map.Entry<Integer, List> entry : groups.entrySet()) {
            List list = entry.getValue();
            if (list == null) {
                continue;
            }
            int pos = list.indexOf(item);
            if (pos >= 0) {
                contains = true;
                index += pos;
                break;
            } else {
                index += list.size();
            }
        }
        return contains ? index : -1;
    }

    /**
     * An existing group is emptied in place, so it keeps its position in the group order.
     */
    public void replaceGroup(int groupId, List items) {
        List group = groups.get(groupId);
        if (group == null) {
            group = new ArrayList();
            groups.put(groupId, group);
        } else {
            group.clear();
        }
        if (items != null) {
            group.addAll(items);
        }
    }

    /**
     * Leaves the group holding exactly this one item, which may be null.
     */
    public void setGroupItem(int groupId, Object item) {

        List group = groups.get(groupId);
        if (group == null) {
            group = new ArrayList();
            groups.put(groupId, group);
        }
        group.clear();
        group.add(item);

    }

    public int count() {
        int count = 0;
        for (Map.Entry<Integer, List> entry : groups.entrySet()) {
            List items = entry.getValue();
            if (items != null) {
                count += items.size();
            }
        }
        return count;
    }

    public int getGroupSize(int groupId) {
        List group = getGroup(groupId);
        return group == null ? 0 : group.size();
    }

}
