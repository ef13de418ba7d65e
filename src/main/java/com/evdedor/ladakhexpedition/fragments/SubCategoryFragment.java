/*
 * Shows the items of one category as a checklist and lets the user tick, add, delete and save
 * them. The category name arrives in the "CATEGORY" argument and keys every database call. The
 * categories list is shared by the inner adapter, the delete and add paths and the save button.
 * Ticking a box changes only the in-memory SubCategory; the flags reach the database only when
 * Save calls UpdateIsSelected. Adding and deleting write to the database at once and then update
 * the list and the adapter.
 */
package com.evdedor.ladakhexpedition.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evdedor.ladakhexpedition.MainActivity;
import com.evdedor.ladakhexpedition.R;
import com.evdedor.ladakhexpedition.db.DataHelperClass;
import com.evdedor.ladakhexpedition.helper.SubCategory;

import java.util.ArrayList;

public class SubCategoryFragment extends Fragment{
	private ListView subCategoryList;
	/**
	 * Built over the same categories list, so changes made to that list show after a notify call.
	 */
	private SubCategoryAdapter adapter;
	private ArrayList<SubCategory> categories;
	private View parentView;
	/**
	 * Stays null when no arguments are set, and is then used as the title and as the category key
	 * for every database call.
	 */
	private String CategoryName=null;
	private Button saveBtn;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.categories, container,false);
		return parentView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);	
		subCategoryList = (ListView)parentView.findViewById(R.id.categoryListView);
		saveBtn = (Button)parentView.findViewById(R.id.saveBtn);
		
		/* Click listner to save button*/
		saveBtn.setOnClickListener(btnClick);
		// The save button is part of the shared categories layout and is made visible here, as
		// this screen uses it.
		saveBtn.setVisibility(View.VISIBLE);
		Bundle bundle = getArguments();
		if(bundle != null){
			 CategoryName = bundle.getString("CATEGORY");
		}
		setHasOptionsMenu(true);
		fillList();
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		MainActivity.getMainActivity().setActionBarTitle(CategoryName);
		MainActivity.getMainActivity().InvalidateOptionsMenu();
	}
	
	@Override
	public void onPrepareOptionsMenu(Menu menu) {		
		menu.findItem(R.id.addCategory).setVisible(false);
		menu.findItem(R.id.addSubcategory).setVisible(true);
		super.onPrepareOptionsMenu(menu);
	}
	
	/* Options menu listner*/
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {		
		switch (item.getItemId()) {	
			case R.id.addSubcategory:					
				AddCategoryDialog();
				break;		
			default:
				break;
		}
		return true;
	}
	
	/* Used to fill the list*/
	private void fillList() {
		DataHelperClass DHC = new DataHelperClass(MainActivity.getMainActivity(),MainActivity.getSQLiteDb());
		// Loaded only in onActivityCreated, so unsaved ticks survive a pause and resume but not a
		// rebuild of the view.
		categories = DHC.getSubCategories(CategoryName);	    
	    adapter = new SubCategoryAdapter(MainActivity.getMainActivity(),R.layout.subcategory_item,categories);   
	    subCategoryList.setAdapter(adapter);
	    // A long press opens the delete confirmation for that row's position.
	    subCategoryList.setOnItemLongClickListener(longClickListener);
	    
	    /*Item clicks do nothing; selection is handled by the check boxes*/
	    subCategoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() 
	    {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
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
		alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
				DeleteSubCategory(position);
			}
		});

		// Setting Negative "NO" Btn
		alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				return;
			}
		});
   
		// Showing Alert Dialog
		alertDialog.show();
	}

	/*Delete The Category from the Specified Position*/
	private void DeleteSubCategory(int position){
		DataHelperClass DHC = new DataHelperClass(MainActivity.getMainActivity(),MainActivity.getSQLiteDb());
		// The item is read before removal, because the database delete needs its name.
		SubCategory subCat = categories.get(position);
		DHC.DeleteSubCategory(CategoryName,subCat.getSubCategoryName());
		// Removing from categories also removes the row from the adapter, since both use the same
		// list.
		categories.remove(position);
		adapter.notifyDataSetChanged();
        adapter.notifyDataSetInvalidated();
	}
	
	/* Click listner for the save button*/
	View.OnClickListener btnClick = new View.OnClickListener()
	{
		public void onClick(View v) 
		{
			DataHelperClass DHC = new DataHelperClass(MainActivity.getMainActivity(),MainActivity.getSQLiteDb());
			// Writes the selected flag of every item in the current list for this category,
			// including ticks changed since the last save.
			DHC.UpdateIsSelected(categories,CategoryName);
			Toast.makeText(MainActivity.getMainActivity(),"Data Saved Successfully", Toast.LENGTH_LONG).show();
		}
	};
	
	/* Used to show the dialog box and  to add the category*/
	public void AddCategoryDialog() {			
		final Dialog dialog = new Dialog(MainActivity.getMainActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);	    
		dialog.setContentView(R.layout.add_subcategory);	    
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));	
	    Button btnAdd = (Button) dialog.findViewById(R.id.btn_Add);
	    final EditText categoryName = (EditText)dialog.findViewById(R.id.categoryName);
	    TextView txtView = (TextView)dialog.findViewById(R.id.txtHeaderErrorDialog);
	    txtView.setText("Add Item");
	    btnAdd.setOnClickListener(new View.OnClickListener() {		
			@Override
		    public void onClick(View v) {
			    // A blank or spaces-only name is rejected first, then a name matching an existing
			    // item regardless of case; only a name that passes both is saved.
			    if(categoryName.getText().toString().trim().equals("")){
				    // Show Error Message
				    categoryName.setError("Item Name is invalid");
			    }else if(isValidName(categoryName.getText().toString().trim())){
			    	categoryName.setError("Item already exists");
			    }else{
			    	DataHelperClass DHC = new DataHelperClass(MainActivity.getMainActivity(),MainActivity.getSQLiteDb());
		    		DHC.AddSubCategory(CategoryName,categoryName.getText().toString().trim());
		    		// The new item starts unselected and is appended to the end of the list,
		    		// matching the new database row until the next reload.
		    		SubCategory subCat = new SubCategory();
		    		subCat.setSelected(false);
		    		subCat.setSubCategoryName(categoryName.getText().toString().trim());
		    		categories.add(subCat);
		    		adapter.notifyDataSetChanged();
		            adapter.notifyDataSetInvalidated();
		            dialog.dismiss();
		        }
		
		    }
		});	 
	    dialog.show();
	}
	
	/* Check wheather given subcategory already exists*/
	public boolean isValidName(String Name) {
		boolean isExists = false;
		for(int i=0;i<categories.size();i++){
			SubCategory subCat = categories.get(i);
			// A trimmed, case-insensitive comparison, so " Rope" and "rope" count as the same
			// item; an empty list gives false.
			if((Name.equalsIgnoreCase(subCat.getSubCategoryName().trim()))){
				isExists = true;
				break;
			}
		}
		return isExists;
	}
	
	/* Custom subcategory Adapter for the handle the user selection*/
	private class SubCategoryAdapter extends ArrayAdapter<SubCategory> {
		
	    /**
	     * The layout id is passed to ArrayAdapter, but getView below inflates its own layout and
	     * never uses the default binding.
	     */
	    public SubCategoryAdapter(Context context, int textViewResourceId, ArrayList<SubCategory> itemList) {
	        super(context, textViewResourceId, itemList);
	    }
	 
	    private class ViewHolder {
	        TextView name;
	        CheckBox isSelected;
	    }
	 
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	 
	        ViewHolder holder = null;
	        Log.v("ConvertView", String.valueOf(position));
	 
	        // A new row view is inflated only when none can be reused; the holder and checkbox
	        // listener are then attached once and kept with the view.
	        if (convertView == null) {
	            LayoutInflater vi = (LayoutInflater)MainActivity.getMainActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	            convertView = vi.inflate(R.layout.subcategory_item, null);
	 
	            holder = new ViewHolder();
	            holder.name = (TextView) convertView.findViewById(R.id.category);
	            holder.isSelected = (CheckBox) convertView.findViewById(R.id.checkBox1);
	            convertView.setTag(holder);
	 
	            holder.isSelected.setOnClickListener(new View.OnClickListener() {  
	                public void onClick(View v) {  
	                    CheckBox cb = (CheckBox) v.findViewById(R.id.checkBox1);  
	                	// The tag is the item last bound to this row, so a reused view updates the
	                	// item it now shows, not the one it was first made for.
	                	SubCategory subCat = (SubCategory) cb.getTag();  
	                    subCat.setSelected(cb.isChecked());  
	                }  
	            });  
	        
	        }
	        else {
	            holder = (ViewHolder) convertView.getTag();
	        }
	 
	        // Reads the fragment's categories list directly, which is the same list the adapter
	        // was built with.
	        SubCategory category = categories.get(position);
	        holder.name.setText(category.getSubCategoryName());
	        // Set from the model on every bind, so a reused row does not keep the tick of the item
	        // it showed before.
	        holder.isSelected.setChecked(category.isSelected());
	        // Re-tagged on each bind so the click listener attached at inflation always finds the
	        // current item.
	        holder.isSelected.setTag(category);
	       return convertView;
	    }
	}
}
