// Stand-in for appcompat's MenuBuilder (used as a type only).
package app.menu;

public class MenuState {
}
