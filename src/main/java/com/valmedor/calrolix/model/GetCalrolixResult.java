/*
 * Process-wide store for one chart result, split into basic data, meta, panchang, two dasha tables
 * and prastharashtak data.
 */
package com.valmedor.calrolix.model;

/**
 * Holder for one set of calrolix results. Each getter creates an empty part on its first call, so
 * none returns null.
 */
public class GetCalrolixResult

{
    /**
     * Created lazily by getInstance and then reused. Every caller shares one object and its parts.
     */
    private static GetCalrolixResult calrolixInfoResult;


    private YD yoginiDasha;
    private PR prastharashtakData;
    private VD vimshottariDasha;
    private KM calrolixMeta;
    private PK panchang;
    boolean isex;

    /**
     * The first call creates the instance, and later calls return it. There is no locking around
     * the null check.
     */
    public static GetCalrolixResult getInstance() {
        if (calrolixInfoResult == null) {
            calrolixInfoResult = new GetCalrolixResult();
        }
        return calrolixInfoResult;
    }

    /**
     * Its kundlis list is what FetchDataClass.getCalrolix indexes into.
     */
    private RV basicResult;

    public final KM getCalrolixMeta() {

        if (calrolixMeta == null) {
            calrolixMeta = new KM();

        }
        return calrolixMeta;
    }

    public final PK getPanchang() {
        if (panchang == null) {
            panchang = new PK();

        }

        return panchang;
    }

    public final PR getPrastharashtakData() {
        if (prastharashtakData == null) {
            prastharashtakData = new PR();
        }
        return prastharashtakData;
    }

    public final RV getBasicResult() {

        if (basicResult == null) {
            basicResult = new RV();

        }
        return basicResult;


    }

    public final VD getVimshottariDasha() {

        if (vimshottariDasha == null) {
            vimshottariDasha = new VD();
        }


        return vimshottariDasha;
    }

    public final YD getYoginiDasha() {

        if (yoginiDasha == null) {
            yoginiDasha = new YD();
        }

        return yoginiDasha;
    }

}
