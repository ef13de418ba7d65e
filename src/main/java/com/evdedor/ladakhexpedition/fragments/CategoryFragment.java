/*
 * Shows the list of top-level categories from the database and lets the user open, add or delete
 * them. fillList runs on every onResume, reads the category names through DataHelperClass and
 * copies them into lst, which the adapter, the click handlers and the duplicate check all read by
 * position. A tap passes the chosen name to SubCategoryFragment, and a long press asks for
 * confirmation before deleting. The add dialog writes the name to the database and appends it to
 * lst, so the database and the list stay in the same order until the next reload.
 */
package com.evdedor.ladakhexpedition.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.evdedor.ladakhexpedition.MainActivity;
import com.evdedor.ladakhexpedition.R;
import com.evdedor.ladakhexpedition.adapter.CategoryAdapter;
import com.evdedor.ladakhexpedition.db.DataHelperClass;

import java.util.ArrayList;
import java.util.Arrays;

public class CategoryFragment extends Fragment{
	private ListView categoryListView;
	private CategoryAdapter adapter;
	private String[] categories;
	/**
	 * Mutable copy of categories; positions reported by the ListView index into this list for
	 * opening, deleting and duplicate checks.
	 */
	private ArrayList<String> lst;
	private View parentView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.categories, container,false);
		categoryListView = (ListView)parentView.findViewById(R.id.categoryListView);
		return parentView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);	
		// Declared here so onPrepareOptionsMenu is called for this fragment and can show the
		// add-category item.
		setHasOptionsMenu(true);
	}
	
	
	@Override
	public void onResume() {
		super.onResume();		
		MainActivity.getMainActivity().setActionBarTitle(getResources().getString(R.string.header_essentials));
		MainActivity.getMainActivity().InvalidateOptionsMenu();
		// The list is rebuilt from the database on every resume, so changes made elsewhere appear
		// after navigating back here.
		fillList();
	}
	
	/**
	 * Used to prepare the Options menu of this fragment
	 */
	@Override
	public void onPrepareOptionsMenu(Menu menu) {		
		menu.findItem(R.id.addCategory).setVisible(true);
		menu.findItem(R.id.addSubcategory).setVisible(false);	
		super.onPrepareOptionsMenu(menu);
	}
	
	/**
	 * Handle the Options menu items
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {			
		// Returns true for every item, including ones not handled here, so the selection is
		// reported as consumed.
		switch (item.getItemId()) {	
			// This will be executed when the "add category" option is selected.
			case R.id.addCategory:
				AddCategoryDialog();
				break;		
			default:
				break;
		}
		return true;
	}
	
	/* Fill the list with values */
	private void fillList() {
		DataHelperClass DHC = new DataHelperClass(MainActivity.getMainActivity(),MainActivity.getSQLiteDb());
		categories = DHC.getCategories();
	    lst = new ArrayList<String>();
	    // Arrays.asList gives a fixed-size list, so the names are copied into an ArrayList to
	    // allow the later add and remove calls.
	    lst.addAll(Arrays.asList(categories));
	    // Set up the ArrayAdapter
	    adapter = new CategoryAdapter(MainActivity.getMainActivity(),R.layout.category_item,lst);	    
	    categoryListView.setAdapter(adapter);
	    categoryListView.setOnItemLongClickListener(longClickListener);
	    
	    /*Set the click Listner for Categories*/
	    categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
	    {
	        /*Open Subcategory as the list for items have been selected*/
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				Bundle bundle = new Bundle();
				SubCategoryFragment SCF = new SubCategoryFragment();
				// The category name, not its position, is handed over under the "CATEGORY" key
				// that SubCategoryFragment reads.
				bundle.putString("CATEGORY", lst.get(position));
				SCF.setArguments(bundle);
				MainActivity.getMainActivity().changeNavigationContentFragment(SCF, true);
			}
	    });
	}
	
	/*Long Touch listner to handle the listview*/
	AdapterView.OnItemLongClickListener longClickListener = new AdapterView.OnItemLongClickListener() {
	    public boolean onItemLongClick(AdapterView<?> parent, View view,int position, long id) {
	    	DeleteAlert(position);
	    	return true;
	    }
	};
	
	/* Show The Alert box on the basis passed position to delete the category*/
	private void DeleteAlert(final int position)
	{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.getMainActivity());
		alertDialog.setTitle("Confirm Delete...!!!");
   
		// Setting Dialog Message
		alertDialog.setMessage("Are you sure you want delete this category ?");
		alertDialog.setIcon(R.drawable.new_launcher_icon);

		// Setting Positive "Yes" Btn
		alertDialog.setPositiveButton("YES",new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog,int which) {
	        	// The final position captured when the dialog opened is used; the list is not
	        	// changed while the dialog is showing, so it still points to the same row.
	        	DeleteCategory(position);
	        }
	    });

		// Setting Negative "NO" Btn
		alertDialog.setNegativeButton("NO",new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) {
	            dialog.cancel();
	            return;
	        }
	    });
   
		// Showing Alert Dialog
		alertDialog.show();
	}
	
	/*Delete The Category from the Specified Position*/
	private void DeleteCategory(int position)
	{
		DataHelperClass DHC = new DataHelperClass(MainActivity.getMainActivity(),MainActivity.getSQLiteDb());
		// The name is read from lst before the removal on the next line, because the database
		// delete is keyed by name and the entry would be gone afterwards.
		DHC.DeleteCategory(lst.get(position));
		lst.remove(position);
		adapter.notifyDataSetChanged();
        adapter.notifyDataSetInvalidated();
	}
	
	/* Used to show the dialog box and  to add the category*/
	public void AddCategoryDialog() {			
		final Dialog dialog = new Dialog(MainActivity.getMainActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);	    
		dialog.setContentView(R.layout.add_category);	    
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));		    	    
	    Button btnAdd = (Button) dialog.findViewById(R.id.btn_Add);
	    final EditText categoryName = (EditText)dialog.findViewById(R.id.categoryName);
	    	    	     	    
	    // if button is clicked, validate the name, add the category and close the dialog
	    btnAdd.setOnClickListener(new View.OnClickListener() {		
		    @Override
	        public void onClick(View v) {
		    	
		    // The checks run in order: a blank or spaces-only name is rejected first, then a
		    // duplicate; only a name that passes both is saved and the dialog closed.
		    if(categoryName.getText().toString().trim().equals("")){
		    // Show Error Message
		    categoryName.setError("Category Name cant not be blank");
		    }
		    else if(isValidName(categoryName.getText().toString().trim())){
			    categoryName.setError("Category already exists");
		    }
		    else{
		    	DataHelperClass DHC = new DataHelperClass(MainActivity.getMainActivity(),MainActivity.getSQLiteDb());
	    		// The trimmed text is stored, so the same trimmed value goes to both the database
	    		// and lst.
	    		DHC.AddCategory(categoryName.getText().toString().trim());
	    		lst.add(categoryName.getText().toString().trim());
	    		adapter.notifyDataSetChanged();
	            adapter.notifyDataSetInvalidated();
	            dialog.dismiss();
		      }
		
		    }
		});	 
	    dialog.show();
	}
		
	/* Check wheather given category already exists*/
	public boolean isValidName(String Name) {
		// Returns true when the name already exists, comparing without regard to case and against
		// trimmed stored names; for example, an input of "tent" matches a stored " Tent ". An
		// empty lst returns false.
		boolean isExists = false;
		for(int i=0;i<lst.size();i++){ 
			if((Name.equalsIgnoreCase(lst.get(i).trim()))){
				isExists = true;
				break;
			}
	    }
		return isExists;
	}
}
