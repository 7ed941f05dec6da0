package app.binding.adapter;

import a.l.a.g_2;
import a.l.a.j;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragments and titles are kept in two parallel lists, and g reads titles by the same index.
 * addFragment adds no title, so each fragment also needs a title in titles, or g throws for that
 * position.
 */
public class FragmentTabAdapter extends j {
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public FragmentTabAdapter(g_2 fm) {
        super(fm);
    }

    @Override
    public int e() {
        return fragments.size();
    }

    @Override
    public CharSequence g(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment u(int position) {
        return fragments.get(position);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public int f(Object object) {
        // -2: no stable position, so pages are recreated on every data change
        return -2;
    }
}
