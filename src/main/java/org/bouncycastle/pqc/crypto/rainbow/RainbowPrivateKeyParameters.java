/*
 * Holds a Rainbow private key as a set of short matrices, built either from an encoded byte array
 * or from already computed matrices. For the compressed parameter version, the byte-array
 * constructor keeps the leading blocks w and c. It regenerates every matrix from them with two
 * RainbowDRBG generators, then hands the results to the matrix constructor. Otherwise it reads
 * each matrix from the bytes in a fixed order, and getEncoded writes the same layout back in that
 * order.
 */
package org.bouncycastle.pqc.crypto.rainbow;

import org.bouncycastle.crypto.digests.LongDigest;
import org.bouncycastle.util.Arrays;

public class RainbowPrivateKeyParameters
    extends RainbowKeyParameters
{
    /**
     * First 32 bytes of a compressed encoding; null for a full encoding.
     */
    public final byte[] w;

    /**
     * 32-byte block stored ahead of the matrices (bytes 32..64 of a compressed encoding,
     * bytes 0..32 of a full encoding).
     */
    public final byte[] c;

    /**
     * Bytes that follow the packed matrices in a full encoding; null otherwise.
     */
    public final byte[] H;

    // short[params.b][params.c]
    public final short[][] d;

    // short[params.a][params.b]
    public final short[][] e;

    // short[params.b][params.c]
    public final short[][] f;

    // short[params.a][params.c]
    public final short[][] i;

    // short[params.b][params.a][params.a]
    public final short[][][] m;

    // short[params.b][params.a][params.b]
    public final short[][][] n;

    // short[params.c][params.a][params.a]
    public final short[][][] r;

    // short[params.c][params.a][params.b]
    public final short[][][] s;

    // short[params.c][params.a][params.c]
    public final short[][][] t;

    // short[params.c][params.b][params.b]
    public final short[][][] u;

    // short[params.c][params.b][params.c]
    public final short[][][] v;

    /**
     * Builds the key from its encoding; a compressed encoding is expanded into the full matrices.
     *
     * @param params The Rainbow parameters
     * @param keyData the packed key bytes.
     */
    public RainbowPrivateKeyParameters(RainbowParameters params, byte[] keyData)
    {
        super(true, params);

        // The version decides the layout: compressed keys store only w and c and every matrix is
        // rebuilt from them below, while any other version carries the matrices in the bytes.
        if (params.i == Version.COMPRESSED)
        {
            this.w = Arrays.e(0, 32, keyData);
            this.c = Arrays.e(32, 64, keyData);
            // Scratch holder whose fields collect the drawn and derived matrices before they are
            // passed positionally to the matrix constructor.
            RainbowKeyComputation expanded = new RainbowKeyComputation();
            new ComputeInField();
            expanded.a = params;
            expanded.c = w;
            expanded.b = c;
            expanded.b = Arrays.a(c);
            expanded.c = Arrays.a(expanded.c);

            // Both generators use the digest from params; matrixRandom is seeded from the value
            // derived from c, and layerRandom from the value derived from w.
            LongDigest digest = params.f;
            RainbowDRBG matrixRandom = new RainbowDRBG(expanded.b, digest);
            RainbowDRBG layerRandom = new RainbowDRBG(expanded.c, digest);

            // Each call receives the same matrixRandom object, so the order of these four draws
            // decides which values land in which matrix; keep this order.
            expanded.d = RainbowUtil.d(matrixRandom, params.b, params.c);
            expanded.e = RainbowUtil.d(matrixRandom, params.a, params.b);
            expanded.f = RainbowUtil.d(matrixRandom, params.a, params.c);
            expanded.g = RainbowUtil.d(matrixRandom, params.b, params.c);
            // h is derived from e, g and f rather than drawn.
            expanded.h = ComputeInField.a(ComputeInField.c(expanded.e, expanded.g), expanded.f);

            // The layer tensors come from the second generator in the order p, q, r, s, t, u, v,
            // with the boolean true for p, r and u only; this sequence must stay as it is.
            expanded.p = RainbowUtil.c(layerRandom, params.b, params.a, params.a, true);
            expanded.q = RainbowUtil.c(layerRandom, params.b, params.a, params.b, false);
            expanded.r = RainbowUtil.c(layerRandom, params.c, params.a, params.a, true);
            expanded.s = RainbowUtil.c(layerRandom, params.c, params.a, params.b, false);
            expanded.t = RainbowUtil.c(layerRandom, params.c, params.a, params.c, false);
            expanded.u = RainbowUtil.c(layerRandom, params.c, params.b, params.b, true);
            expanded.v = RainbowUtil.c(layerRandom, params.c, params.b, params.c, false);
            // p and q are then replaced by results combining d with r and s, which requires the
            // draws of r and s above.
            expanded.p = ComputeInField.d(expanded.d, expanded.r, expanded.p);
            expanded.q = ComputeInField.d(expanded.d, expanded.s, expanded.q);

            // i is computed from the replaced p, so it must come after the two lines above.
            expanded.i = RainbowUtil.b(expanded.p);
            expanded.j = new short[params.b][][];
            // One j matrix per layer of the first group (params.b layers), each built from that
            // layer of p, then e, then that layer of q.
            for (int layer = 0; layer < params.b; layer++)
            {
                expanded.j[layer] = ComputeInField.b(expanded.p[layer]);
                expanded.j[layer] = ComputeInField.c(expanded.j[layer], expanded.e);
                expanded.j[layer] = ComputeInField.a(expanded.j[layer], expanded.q[layer]);
            }

            expanded.l = new short[params.c][][];
            expanded.m = new short[params.c][][];
            expanded.n = new short[params.c][][];
            expanded.o = new short[params.c][][];
            expanded.k = RainbowUtil.b(expanded.r);
            // For each of the params.c layers, l, m, n and o are built from that layer's r, s, t,
            // u and v plus the shared e, g and h; rDerived and eDerived are computed once per
            // layer and reused.
            for (int layer = 0; layer < params.c; layer++)
            {
                short[][] rDerived = ComputeInField.b(expanded.r[layer]);
                expanded.l[layer] = ComputeInField.c(rDerived, expanded.e);
                expanded.l[layer] = ComputeInField.a(expanded.l[layer], expanded.s[layer]);

                expanded.m[layer] = ComputeInField.c(rDerived, expanded.h);
                short[][] sTimesG = ComputeInField.c(expanded.s[layer], expanded.g);
                expanded.m[layer] = ComputeInField.a(expanded.m[layer], sTimesG);
                expanded.m[layer] = ComputeInField.a(expanded.m[layer], expanded.t[layer]);

                short[][] combined = ComputeInField.a(ComputeInField.c(expanded.r[layer], expanded.e), expanded.s[layer]);
                short[][] eDerived = ComputeInField.e(expanded.e);
                expanded.n[layer] = ComputeInField.c(eDerived, combined);
                expanded.n[layer] = ComputeInField.a(expanded.n[layer], expanded.u[layer]);

                // fold the square matrix into upper triangular form
                short[][] square = expanded.n[layer];
                // A non-square input cannot be folded and stops the key build with a
                // RuntimeException.
                if (square.length != square[0].length)
                {
                    throw new RuntimeException("Computation to upper triangular matrix is not possible!");
                }
                short[][] upper = new short[square.length][square.length];
                // Diagonal entries are kept, each upper entry becomes the XOR of the pair mirrored
                // across the diagonal, and the lower part stays zero. Example: [[1,2],[3,4]] gives
                // [[1,1],[0,4]], since 2 ^ 3 = 1.
                for (int row = 0; row < square.length; row++)
                {
                    upper[row][row] = square[row][row];
                    for (int col = row + 1; col < square[0].length; col++)
                    {
                        upper[row][col] = (short)(square[row][col] ^ square[col][row]);
                    }
                }
                expanded.n[layer] = upper;

                // o reuses eDerived and the finished m of this layer, so it must stay after the m
                // steps.
                expanded.o[layer] = ComputeInField.c(eDerived, expanded.m[layer]);
                short[][] sPart = ComputeInField.c(ComputeInField.e(expanded.s[layer]), expanded.h);
                expanded.o[layer] = ComputeInField.a(expanded.o[layer], sPart);
                short[][] uPart = ComputeInField.c(ComputeInField.b(expanded.u[layer]), expanded.g);
                expanded.o[layer] = ComputeInField.a(expanded.o[layer], uPart);
                expanded.o[layer] = ComputeInField.a(expanded.o[layer], expanded.v[layer]);
            }

            // Arguments map by position: b becomes c, d stays d, e stays e, g becomes f, h becomes
            // i, and i, j, k, l, m, n, o become m, n, r, s, t, u, v.
            RainbowPrivateKeyParameters expandedKey = new RainbowPrivateKeyParameters(expanded.a,
                                                                                      expanded.b,
                                                                                      expanded.d,
                                                                                      expanded.e,
                                                                                      expanded.g,
                                                                                      expanded.h,
                                                                                      expanded.i,
                                                                                      expanded.j,
                                                                                      expanded.k,
                                                                                      expanded.l,
                                                                                      expanded.m,
                                                                                      expanded.n,
                                                                                      expanded.o);
            // The matrix constructor sets H to null, so a compressed key ends with H null. w and c
            // keep the values taken from keyData above, not the expanded key's c.
            this.H = expandedKey.H;
            this.d = expandedKey.d;
            this.e = expandedKey.e;
            this.f = expandedKey.f;
            this.i = expandedKey.i;
            this.m = expandedKey.m;
            this.n = expandedKey.n;
            this.r = expandedKey.r;
            this.s = expandedKey.s;
            this.t = expandedKey.t;
            this.u = expandedKey.u;
            this.v = expandedKey.v;
            return;
        } 

        // Full layout: the arrays are sized from params before reading, so keyData must hold
        // enough bytes for these shapes.
        d = new short[params.b][params.c];
        e = new short[params.a][params.b];
        i = new short[params.a][params.c];
        f = new short[params.b][params.c];
        m = new short[params.b][params.a][params.a];
        n = new short[params.b][params.a][params.b];
        r = new short[params.c][params.a][params.a];
        s = new short[params.c][params.a][params.b];
        t = new short[params.c][params.a][params.c];
        u = new short[params.c][params.b][params.b];
        v = new short[params.c][params.b][params.c];

        // w is only present in the compressed form.
        w = null;
        c = Arrays.e(0, 32, keyData);
        // countKey is the running read offset: it starts just after c, and each call below adds
        // its return value to move past the matrix it filled.
        int countKey = c.length;

        // This read order (d, e, i, f, then m through v with their true/false flags) mirrors the
        // write order in getEncoded; keep the two lists in step.
        countKey += RainbowUtil.g(d, keyData, countKey);
        countKey += RainbowUtil.g(e, keyData, countKey);
        countKey += RainbowUtil.g(i, keyData, countKey);
        countKey += RainbowUtil.g(f, keyData, countKey);
        countKey += RainbowUtil.h(m, keyData, countKey, true);

        countKey += RainbowUtil.h(n, keyData, countKey, false);
        countKey += RainbowUtil.h(r, keyData, countKey, true);
        countKey += RainbowUtil.h(s, keyData, countKey, false);
        countKey += RainbowUtil.h(t, keyData, countKey, false);
        countKey += RainbowUtil.h(u, keyData, countKey, true);

        countKey += RainbowUtil.h(v, keyData, countKey, false);
        // Whatever bytes remain after the last matrix become H, which getEncoded appends
        // unchanged.
        H = Arrays.e(countKey, keyData.length, keyData);
    }

    /**
     * The encoded form of the key: compressed or full, depending on the parameter version.
     * @return the packed encoding of the key.
     */
    public final byte[] getEncoded()
    {
        if (b.i == Version.COMPRESSED)
        {
            // A compressed key is encoded from w and c alone, because the constructor regenerates
            // the matrices from them.
            return Arrays.c(w, c);
        }

        // Nested from the inside out: c first, then d, e, i, f, m, n, r, s, t, u, v, and H last,
        // matching the order and flags the constructor reads.
        return Arrays.c(Arrays.c(Arrays.c(Arrays.c(Arrays.c(Arrays.c(Arrays.c(Arrays.c(Arrays.c(Arrays.c(Arrays.c(
            Arrays.c(c, RainbowUtil.e(d)),
            RainbowUtil.e(e)),
            RainbowUtil.e(i)),
            RainbowUtil.e(f)),
            RainbowUtil.f(m, true)),
            RainbowUtil.f(n, false)),
            RainbowUtil.f(r, true)),
            RainbowUtil.f(s, false)),
            RainbowUtil.f(t, false)),
            RainbowUtil.f(u, true)),
            RainbowUtil.f(v, false)),
            H);
    }

    /**
     * Builds a key directly from matrices with w and H null; the byte-array constructor uses it to
     * finish a compressed expansion.
     */
    public RainbowPrivateKeyParameters(RainbowParameters params, byte[] keyBytes, short[][] dMatrix, short[][] eMatrix, short[][] fMatrix, short[][] iMatrix, short[][][] mLayers, short[][][] nLayers, short[][][] rLayers, short[][][] sLayers, short[][][] tLayers, short[][][] uLayers, short[][][] vLayers)
    {
        super(true, params);
        this.w = null;
        this.H = null;
        // clone gives this key its own copy of keyBytes, so later changes to the caller's array do
        // not reach c.
        this.c = (byte[])keyBytes.clone();
        this.d = RainbowUtil.a(dMatrix);
        this.e = RainbowUtil.a(eMatrix);
        this.f = RainbowUtil.a(fMatrix);
        this.i = RainbowUtil.a(iMatrix);

        this.m = RainbowUtil.b(mLayers);
        this.n = RainbowUtil.b(nLayers);
        this.r = RainbowUtil.b(rLayers);
        this.s = RainbowUtil.b(sLayers);
        this.t = RainbowUtil.b(tLayers);
        this.u = RainbowUtil.b(uLayers);
        this.v = RainbowUtil.b(vLayers);
    }
}
