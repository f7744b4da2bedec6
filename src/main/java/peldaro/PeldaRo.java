/*
 * Holds an empty main method, so running it does nothing.
 */
package peldaro;

public class PeldaRo {

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
    }

}
