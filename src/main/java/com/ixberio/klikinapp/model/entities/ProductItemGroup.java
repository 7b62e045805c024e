package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * A group of selectable items of a product, with the number of picks allowed: at least min and, when
 * max is greater than 0, at most max. Groups are compared by identity (they are map keys).
 */
public abstract class ProductItemGroup {

    private String id;
    private String name;
    private int min;
    private int max;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public abstract List<? extends ProductItem> getItems();
}
