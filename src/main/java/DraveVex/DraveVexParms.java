package DraveVex;

public class DraveVexParms
{
	// Leer heisst: Standard-Encoding der Plattform.
	public String strThisStreamEncoding = "";
	public int intThisVH_BLOB;
}
