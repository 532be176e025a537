package com.norvenex.util;

import com.norvenex.models.ItemTax;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TaxDistributor {

    /**
     * Distribute the per-taxCode totals of sourceTaxes onto taxes using round-robin,
     * so that the sum of itemTaxTotal for each taxCode matches the corresponding total
     * inside sourceTaxes where possible.
     *
     * Implementation notes:
     * - Works using BigDecimal with the given decimal places and HALF_UP rounding.
     * - Floating point residuals are corrected through cent (or scale-sized unit) increments/decrements
     *   applied round-robin across the taxes belonging to the same taxCode.
     * - If subtracting a unit would make a leaf value negative, the method takes from other leaves
     *   in the same tax code; if none can take it, the remaining difference is left as is.
     *
     * @param taxes       list of ItemTax entries to distribute into (may be empty)
     * @param sourceTaxes list of ItemTax entries whose sum defines totals per taxCode
     * @param decimalPlace scale (e.g. 2 for cents)
     * @return the same taxes list (mutated) for convenience
     */
    public static List<ItemTax> distributeTaxRoundRobin(List<ItemTax> taxes, List<ItemTax> sourceTaxes, int decimalPlace) {
        // A null or empty target list or a null source list returns at once, and no leaf is
        // rounded.
        if (taxes == null || taxes.isEmpty() || sourceTaxes == null) return taxes;

        BigDecimal unit = BigDecimal.ONE.movePointLeft(decimalPlace); // smallest monetary unit e.g. 0.01
        RoundingMode rm = RoundingMode.HALF_UP;

        // Build per-taxCode totals from sourceTaxes (each tax total respects decimalPlace)
        Map<String, BigDecimal> sourceTotals = new HashMap<>();
        for (ItemTax src : sourceTaxes) {
            // Null entries and null tax codes are skipped here and in the grouping below.
            if (src == null || src.getTaxCode() == null) continue;
            BigDecimal val = BigDecimal.valueOf(src.getItemTaxTotal()).setScale(decimalPlace, rm);
            sourceTotals.merge(src.getTaxCode(), val, BigDecimal::add);
        }

        // Group leaf taxes by taxCode to allow round-robin iteration within a tax code
        // LinkedHashMap preserves order (helps deterministic rotation)
        Map<String, List<ItemTax>> groups = new LinkedHashMap<>();
        for (ItemTax t : taxes) {
            if (t == null || t.getTaxCode() == null) continue;
            groups.computeIfAbsent(t.getTaxCode(), k -> new ArrayList<>()).add(t);
        }

        // For each taxCode present in sourceTotals, distribute that total across leaves in round-robin
        for (Map.Entry<String, BigDecimal> entry : sourceTotals.entrySet()) {
            String taxCode = entry.getKey();
            BigDecimal target = entry.getValue().setScale(decimalPlace, rm);

            List<ItemTax> list = groups.get(taxCode);
            if (list == null || list.isEmpty()) {
                // nothing to map to this taxCode -> skip
                continue;
            }

            // 1) Apply initial rounding to each leaf (avoid tiny float artifacts)
            BigDecimal assignedSum = BigDecimal.ZERO.setScale(decimalPlace, rm);
            for (ItemTax leaf : list) {
                BigDecimal val = BigDecimal.valueOf(leaf.getItemTaxTotal()).setScale(decimalPlace, rm);
                leaf.setItemTaxTotal(val.doubleValue());
                assignedSum = assignedSum.add(val);
            }

            // 2) Compute difference between intended target and assigned sum
            BigDecimal diff = target.subtract(assignedSum).setScale(decimalPlace, rm);
            if (diff.compareTo(BigDecimal.ZERO) == 0) continue; // nothing to do

            // Convert diff into integer number of units (e.g. number of cents)
            BigDecimal cents = diff.divide(unit, 0, RoundingMode.UNNECESSARY); // number of units (positive or negative)
            int adjustments = cents.intValue(); // units to adjust
            int size = list.size();

            // 3) Round-robin distribute positive units if diff > 0
            if (adjustments > 0) {
                // Rotation restarts at the first leaf for each code, so earlier leaves take the
                // extra units: 5 units over 3 leaves add 2, 2 and 1.
                int idx = 0;
                for (int i = 0; i < adjustments; i++) {
                    ItemTax t = list.get(idx);
                    // add one unit
                    BigDecimal newVal = BigDecimal.valueOf(t.getItemTaxTotal()).setScale(decimalPlace, rm).add(unit);
                    t.setItemTaxTotal(newVal.doubleValue());
                    idx = (idx + 1) % size;
                }
            } else if (adjustments < 0) {
                // 4) If diff < 0, we need to subtract units — try to maintain non-negative leaves.
                // We'll attempt to subtract from entries in round-robin. If an entry cannot take the subtraction
                // (i.e., would go negative), try a different leaf; if none can, stop early.
                int needed = -adjustments;
                int idx = 0;
                for (int i = 0; i < needed; i++) {
                    boolean done = false;
                    // try up to size iterations to find a leaf that can accept subtraction
                    for (int attempt = 0; attempt < size; attempt++) {
                        ItemTax t = list.get(idx);
                        BigDecimal current = BigDecimal.valueOf(t.getItemTaxTotal()).setScale(decimalPlace, rm);
                        // A leaf below one unit, including a negative one, is skipped and never
                        // lowered. Leaves 0.02 and 0.00 with diff -0.02 take both units from the
                        // first leaf.
                        if (current.compareTo(unit) >= 0) {
                            // subtract one unit
                            BigDecimal newVal = current.subtract(unit);
                            t.setItemTaxTotal(newVal.doubleValue());
                            done = true;
                            idx = (idx + 1) % size;
                            break;
                        } else {
                            idx = (idx + 1) % size;
                        }
                    }
                    // A full pass with no leaf at or above one unit ends all further subtraction
                    // for this code.
                    if (!done) {
                        // cannot subtract further without making an entry negative: stop
                        break;
                    }
                }
                // If we couldn't subtract exactly needed units, the sum stays above target
                // rather than creating negative values.
            }
        }

        // The caller's list and its ItemTax objects are changed in place and returned.
        return taxes;
    }
}
