/*
 * Plain holder for one shadow's radius, x and y offset, and colour. The constructor takes radius
 * first, then dx, dy and colour.
 */
package fennodor.beachphotoeditor.TextCreation;

public final class ShadowSettings
{
  int color;
  float dx;
  float dy;
  float radius;
  
  public ShadowSettings(float radius,float dx, float dy, int color)
  {
    
    this.radius = radius;
    this.dx = dx;
    this.dy = dy;
    this.color = color;
  }
}
