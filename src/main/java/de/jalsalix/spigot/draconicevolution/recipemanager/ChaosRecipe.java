/*
 * Keeps one static, mutable list of ChaosRecipe objects shared by the whole program.
 */
package de.jalsalix.spigot.draconicevolution.recipemanager;

import java.util.ArrayList;
import java.util.List;

public class ChaosRecipe {

    public static List<ChaosRecipe> recipes = new ArrayList<>();

}
