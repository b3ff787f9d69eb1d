package de.jalsalix.spigot.draconicevolution.npl.locationhandler;

public enum CalculatorType {

    /**
     * Runs a fixed number of blocks per run.
     */
    LAGGY, // This will not control the TPS output
    /**
     * Adjusts blocks per run to keep TPS at the minimum.
     */
    NOLAG; // If the minimum TPS wanted will be GRTHN the current TPS, the BPA will be reduced - otherwise extend
}
