/*
 * Enum with two constants separating leather armor item meta from general item meta.
 */
package de.jalsalix.spigot.draconicevolution.npl.datahandler.datatypes;

public enum MetaType
{
	LEATHER_ARMOR_META,
	ITEM_META;
}
