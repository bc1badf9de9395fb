/*
 * One house cell filled by FetchDataClass.buildHouses: names, number, index.
 */
package com.valmedor.calrolix.model;

public class HouseModelClass
{
    public String planet_name = "";
    public int planet_no = 0;
    public int position = 0;
}
