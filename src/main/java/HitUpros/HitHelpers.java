package HitUpros;

public class HitHelpers
{
	public static boolean sblnIsEmpty( String str )
	{
		return str == null || str.length() == 0;
	}

	// Kuerzt den Text fuers Protokoll auf hoechstens intMax Zeichen; intModus 1 schneidet am Ende ab.
	public static String sstrKuerzen( String str, int intMax, int intModus )
	{
		return str.length() > intMax ? str.substring(0, intMax) : str;
	}
}
