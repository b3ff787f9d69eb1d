/*
 * Formats a ticks-per-second value with a DecimalFormat pattern and prefixes a colour code by
 * range: green from 17, gold from 14, red from 1, dark red below that.
 */
package de.jalsalix.spigot.draconicevolution.npl.dialog;

import java.text.DecimalFormat;

public class TPSFormat {

    private String format;
    private DecimalFormat df;

    public TPSFormat(String pattern) {
        this.format = pattern;
        df = new DecimalFormat(pattern);
    }

    public String formatTPS(double tps) {
        if (tps >= 17) {
            return "§a"+df.format(tps);
        } else if (tps >= 14){
            return "§6"+df.format(tps);
        }else if (tps >= 1){
            return "§c"+df.format(tps);
        }else if (tps < 1) {
            return "§4"+df.format(tps);
        }
        // Only NaN reaches this line, because it fails every comparison above.
        return "null";
    }
}
