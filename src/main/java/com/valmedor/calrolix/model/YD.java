/*
 * Yogini dasha table, laid out like VD: heading row and child lists.
 */
package com.valmedor.calrolix.model;

import java.util.ArrayList;

public class YD
{
    public ArrayList<VimshottariRowdata> tableHeading = new ArrayList<>();
    public ArrayList<ArrayList<VimshottariRowdata>> childData = new ArrayList<>();
}
