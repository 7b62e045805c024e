package com.ixberio.klikinapp.model.entities;

/**
 * Public data of a franchise; doubleLopd tells whether sign-up shows the double data-protection
 * consent instead of the single one.
 */
public class FranchisePublicInfoDTO {

    private boolean doubleLopd;
    private String name;

    public FranchisePublicInfoDTO() {
    }

    public boolean isDoubleLopd() {
        return doubleLopd;
    }

    public String getName() {
        return name;
    }
}
