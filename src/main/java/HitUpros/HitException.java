/*
 * Checked exception with only a message, thrown when the server sends no hello.
 */
package HitUpros;

public class HitException
extends Exception
{
	public HitException( String strMessage )
	{
		super(strMessage);
	}
}
