/*
 * Holds the y values' maximum, minimum and series; serie refers to the caller's array, not a copy.
 */
package primitive;

//--------------------------------------------------------------------------------------
public class AsseY
{
    public int max;
    public int min;
    public int [] serie;

    public AsseY(int max, int min, int [] dati)
    {
        this.max =max;
        this.min = min;
        serie = dati;
    }
}
