package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * A group of options of a product (for example a size); min == max == 1 means "choose one".
 */
public class OptionGroupDTO extends ProductItemGroup {

    private List<OptionDTO> items;

    public OptionGroupDTO() {
    }

    @Override
    public List<OptionDTO> getItems() {
        return items;
    }
}
