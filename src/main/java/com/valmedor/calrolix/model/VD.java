/*
 * Vimshottari dasha table: a heading row plus one child list per row.
 */
package com.valmedor.calrolix.model;

import java.util.ArrayList;

public class VD
{
    // table data
    public ArrayList<VimshottariRowdata> table_heading = new ArrayList<>();
    public ArrayList<ArrayList<VimshottariRowdata>> childData = new ArrayList<>();
}
