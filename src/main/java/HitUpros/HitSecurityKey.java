/*
 * Empty type passed as a key argument; it holds no data.
 */
package HitUpros;

public class HitSecurityKey
{
}
