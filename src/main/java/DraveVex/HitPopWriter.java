/*
 * Writes each line to the given stream, ended by println's line separator.
 */
package DraveVex;

import java.io.PrintStream;

public class HitPopWriter
{
	private PrintStream objThisOut;

	public HitPopWriter( PrintStream objOut )
	{
		objThisOut = objOut;
	}

	public void voidWriteLine( String strLine )
	{
		objThisOut.println(strLine);
	}
}
