// Stand-in for appcompat's MenuPresenter.Callback.
package app.menu;

public interface ThemeProvider {
    void onMenuClosed(MenuState menu, boolean closeAll);

    boolean onMenuOpened(MenuState menu);
}
