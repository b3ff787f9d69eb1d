/*
 * Checked exception that only carries an error message, passed unchanged to Exception.
 */
package de.jalsalix.spigot.draconicevolution.npl.commandhandler.exceptions;

public class DuplicateCommandException extends Exception
{
	private static final long serialVersionUID = 1L;
	
	public DuplicateCommandException(String error)
	{
		super(error);
	}
}
