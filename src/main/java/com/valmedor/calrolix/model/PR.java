/*
 * Holds Prastharashtakvargas entries and an integer grid named ashtakvarga, both created empty and
 * filled by other code.
 */
package com.valmedor.calrolix.model;

import com.valmedor.calrolix.model.calrolixResultPrastharashtakModel.Prastharashtakvargas;

import java.util.ArrayList;

public class PR {
    public ArrayList<Prastharashtakvargas> prastharashtakvargases = new ArrayList<Prastharashtakvargas>();

    public ArrayList<ArrayList<Integer>> ashtakvarga= new ArrayList<ArrayList<Integer>>();

}
