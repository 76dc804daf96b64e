package homeview;

import androidx.lifecycle.ViewModel;

/**
 * The home screen's view model.
 */
public class HomeViewModel extends ViewModel {
}
