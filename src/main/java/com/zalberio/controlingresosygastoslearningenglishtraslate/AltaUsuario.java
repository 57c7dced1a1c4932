/*
 * Lets the user create or update one stored record of name, password and mail, and switch its
 * password on or off. onCreate binds the form and fills it from the stored record through
 * consultar. It then makes the two check boxes exclude each other and themes the screen from the
 * stored color rows through consultaColores and cambiaColor. onClick either returns to
 * MainActivity or saves: with no record it inserts one after validation, otherwise it updates
 * record 1 and status row 1, then reloads the form. Saving with the password enabled also offers
 * to mail the name and password.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoColores;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoEstatus;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dao.BaseDaoPassword;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.ColorDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.EstatusDTO;
import com.zalberio.controlingresosygastoslearningenglishtraslate.dto.PasswordDTo;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements OnClickListener so one onClick method handles the save button, the menu button and
 * the back arrow image.
 */
public class AltaUsuario extends Activity implements View.OnClickListener {

	EditText editNombre;
	EditText editPassword, editPassword2;
	EditText editMail;
    CheckBox altapassword;
    CheckBox bajapwd;
	Button btnGuardarDAtos, btnMenuFromAltaUsuario;
	private ImageView img_flecha;
	String validapassword = "";
	List listasColores;
	/**
	 * Created during field initialization with this activity as its argument; consultaColores
	 * reads the color rows through it.
	 */
	BaseDaoColores conexionesColores = new BaseDaoColores(this);
    /**
     * Number of stored color rows. consultaColores sets it and cambiaColor reads it as the gate
     * for applying any theme.
     */
    int liscol=0; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.alta_usuario);
		img_flecha = (ImageView) findViewById(R.id.img_flecha);
		img_flecha.setOnClickListener(AltaUsuario.this);

		editNombre = (EditText) findViewById(R.id.editNombre);
		editPassword = (EditText) findViewById(R.id.editPassword);
		editPassword2 = (EditText) findViewById(R.id.editPassword2);
		editMail = (EditText) findViewById(R.id.editMail);
        altapassword = (CheckBox) findViewById(R.id.altapassword);
        bajapwd = (CheckBox) findViewById(R.id.bajapwd);
        // Runs before either check box listener is attached, so checking a box from the stored
        // status here triggers no listener logic.
        consultar();
        altapassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Log.e("pasa por aca", "xxxx");
                    bajapwd = (CheckBox) findViewById(R.id.bajapwd);
                    bajapwd.setChecked(bajapwd.isChecked());
                }
                // Keeps the boxes exclusive: checking altapassword while bajapwd is on unchecks
                // bajapwd. That uncheck fires bajapwd's listener with false, which does nothing,
                // so the two listeners never call each other in a loop.
                if (isChecked == true && bajapwd.isChecked() == true) {
                    Log.e("pasa por aca", "2x");
                    bajapwd = (CheckBox) findViewById(R.id.bajapwd);
                    bajapwd.setChecked(!(bajapwd.isChecked()));
                }
            }

            ;
        });

        bajapwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Log.e("pasa por aca", "xxxx-checkBox2");
                    altapassword = (CheckBox) findViewById(R.id.altapassword);
                    altapassword.setChecked(altapassword.isChecked());
                }
                // Mirror of the altapassword listener: checking bajapwd while altapassword is on
                // unchecks altapassword.
                if (isChecked == true && altapassword.isChecked() == true) {
                    Log.e("pasa por aca", "2x-checkBox2");
                    altapassword = (CheckBox) findViewById(R.id.altapassword);
                    altapassword.setChecked(!(altapassword.isChecked()));
                }
            }

            ;
        });

		btnGuardarDAtos = (Button) findViewById(R.id.btnGuardarDAtos);
		btnGuardarDAtos.setOnClickListener(this);

		btnMenuFromAltaUsuario = (Button) findViewById(R.id.btnMenuFromAltaUsuario);
		btnMenuFromAltaUsuario.setOnClickListener(this);
		// Called only after both buttons are found, because cambiaColor sets their backgrounds.
		consultaColores();
	
	}//OnCreate
	
	/**
	 * The list here is used only for its size; cambiaColor queries the rows again itself. With
	 * zero rows the layout keeps its default look.
	 */
	private void consultaColores(){
		  List listasColores =conexionesColores.llenarColores();
		  liscol= listasColores.size();
		  if(liscol>0){cambiaColor();}
	}
	 public  void cambiaColor(){
		 String colorFondo = "";
	     BaseDaoColores conexiones = new BaseDaoColores(this);
	     List   listas = conexiones.llenarColores();
	     int col= liscol;
	     Log.e("col num",""+col);
		 // Each row overwrites colorFondo, so only the last row's background name counts. For rows
		 // azul then verde, the screen turns green. The result of getColorBoton is not used.
		 for(Object datos2:listas){
			 ColorDTO elementosE = (ColorDTO)datos2;
			 colorFondo = elementosE.getFondoColor();
			 elementosE.getColorBoton();
		 }
		 RelativeLayout li = (RelativeLayout)findViewById(R.id.ventana_alta_usuario); 
		 // Each known name sets the layout background and both buttons to that color; negro pairs
		 // a black background with the gray gradient for the buttons. An unmatched name leaves
		 // everything unchanged, and so does the empty string kept when the loop saw no rows.
		 if(col>0 && colorFondo.equals("azul")){li.setBackgroundColor(Color.parseColor("#094fa4")); btnGuardarDAtos.setBackgroundResource(R.color.azul);btnMenuFromAltaUsuario.setBackgroundResource(R.color.azul);}
		 if(col>0 && colorFondo.equals("morado")){li.setBackgroundColor(Color.parseColor("#800080")); btnGuardarDAtos.setBackgroundResource(R.color.morado);btnMenuFromAltaUsuario.setBackgroundResource(R.color.morado);}
		 if(col>0 && colorFondo.equals("naranja")){li.setBackgroundColor(Color.parseColor("#f5891d")); btnGuardarDAtos.setBackgroundResource(R.color.naranja);btnMenuFromAltaUsuario.setBackgroundResource(R.color.naranja);}
		 if(col>0 && colorFondo.equals("turquesa")){li.setBackgroundColor(Color.parseColor("#7eb6bb")); btnGuardarDAtos.setBackgroundResource(R.color.turquesa);btnMenuFromAltaUsuario.setBackgroundResource(R.color.turquesa);}
	     if(col>0 && colorFondo.equals("rojo")){li.setBackgroundColor(Color.parseColor("#9E0000")); btnGuardarDAtos.setBackgroundResource(R.color.rojo);btnMenuFromAltaUsuario.setBackgroundResource(R.color.rojo);}
		 if(col>0 && colorFondo.equals("verde")){li.setBackgroundColor(Color.parseColor("#428b12")); btnGuardarDAtos.setBackgroundResource(R.color.verde);btnMenuFromAltaUsuario.setBackgroundResource(R.color.verde);}
		 if(col>0 && colorFondo.equals("negro")){li.setBackgroundColor(Color.parseColor("#000000"));btnGuardarDAtos.setBackgroundResource(R.color.colorgrisdegradado);btnMenuFromAltaUsuario.setBackgroundResource(R.color.colorgrisdegradado);}
		 
	 }
	/**
	 * Copies each returned record into the form. Both password fields get the same value, so an
	 * unchanged form passes the match check when saved.
	 */
	public void consultar() {
		BaseDaoPassword conexiones = new BaseDaoPassword(this);
		List listas = conexiones.ConsultarPttoDetalle(1);
		editNombre = (EditText) findViewById(R.id.editNombre);
		editPassword = (EditText) findViewById(R.id.editPassword);
		editPassword2 = (EditText) findViewById(R.id.editPassword2);
		editMail = (EditText) findViewById(R.id.editMail);

		for (Object datos1 : listas) {
			PasswordDTo elementosIng = (PasswordDTo) datos1;
			elementosIng.getId();
			String nombre = elementosIng.getNombre();
			String password = elementosIng.getPassword();
			String mail = elementosIng.getMail();
			String estatus = String.valueOf(elementosIng.getEstatus());
			editNombre.setText(nombre);
			editPassword.setText(password);
			editPassword2.setText(password);
			editMail.setText(mail);
            // Toggles instead of setting, so the result depends on the box's current state: an
            // unchecked box becomes checked and a checked one becomes unchecked. Status 1 acts on
            // altapassword and status 2 on bajapwd.
            if(estatus.equals("1")){Log.e("estatus 1", estatus);altapassword.setChecked(!altapassword.isChecked());}
            if(estatus.equals("2")){Log.e("estatus 2", estatus);bajapwd.setChecked(!bajapwd.isChecked());}
		}
	}

	@Override
	public void onClick(View v)
	{
		// Reads all four fields and counts the stored records on every click, even for the menu
		// button and arrow, because the three view checks below are independent ifs.
		BaseDaoEstatus base = new BaseDaoEstatus(this);
		EstatusDTO est = new EstatusDTO();
		PasswordDTo datos = new PasswordDTo();
		String Nombre=editNombre.getText().toString();
		String Password=editPassword.getText().toString();
		String Password2=editPassword2.getText().toString();
		String Mail=editMail.getText().toString();
		//esta consulta es para ver si existe o esta vacio el password
		BaseDaoPassword conexiones = new BaseDaoPassword(this);
		// Zero selects the insert path; any positive count selects the update of record 1.
		int totallistas = conexiones.ConsultarPttoDetalle(1).size();

        if (v.getId() == findViewById(R.id.btnMenuFromAltaUsuario).getId()) {cerrar();}
		if (v.getId() == findViewById(R.id.img_flecha).getId()) {
			img_flecha.setImageResource(R.drawable.flecha_back);
			// The TimerTask runs after 100 ms on the Timer's own thread, so the swapped arrow
			// image stays on screen briefly before this activity closes and MainActivity opens.
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					finish();
					Intent linsertar = new Intent(AltaUsuario.this,MainActivity.class);
					startActivity(linsertar);
				}
			};
			Timer t = new Timer();t.schedule(task, 100);
		}

		if (v.getId() == findViewById(R.id.btnGuardarDAtos).getId()) {

			if (totallistas == 0) // Insertar primer registro
			{
				// A first record can be created only with altapassword checked; otherwise the
				// SeleccionarCasilla message is shown and nothing is saved.
				if(altapassword.isChecked()){

				// Checks run in this order and stop at the first failure: mismatch, empty name,
				// empty password, empty confirmation, empty mail. For example, passwords abc and
				// abd show PasswordNoCoincide even when the name is empty. Two empty passwords
				// pass the match check and then fail at the name or password check.
				if (!Password.equals(Password2))
				{
					Toast.makeText(this, getResources().getString(R.string.PasswordNoCoincide), Toast.LENGTH_SHORT).show();
				}
				else if(!Nombre.equals(""))
				{
					if(!Password.equals(""))
					{
						if(!Password2.equals(""))
						{
							if(!Mail.equals(""))
							{
								datos.setNombre(Nombre);
								datos.setPassword(Password);
								datos.setMail(Mail);
								datos.setEstatus("1");

                                if(conexiones.insertaPassword(datos)){

                                    // Builds a mail to the entered address with the name and
                                    // password in the body, and lets the user choose a mail app.
                                    // If no app can handle it, the NoMail message appears instead,
                                    // and the saved record stays.
                                    Intent i = new Intent(Intent.ACTION_SEND);
                                    i.setType("message/rfc822");
                                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{Mail});
                                    i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.PasswordDe));
                                    i.putExtra(Intent.EXTRA_TEXT,   getResources().getString(R.string.mnombre)+Nombre+getResources().getString(R.string.Econtrasena)+Password);
                                    try {
                                        startActivity(Intent.createChooser(i, getResources().getString(R.string.EnvioMail)));
                                    } catch (ActivityNotFoundException ex) {
                                        Toast.makeText(this, getResources().getString(R.string.NoMail), Toast.LENGTH_SHORT).show();
                                    }

                                    // After the record is inserted with status 1, a separate
                                    // status row is inserted with value 2.
                                    est.setEstatus("2");
                                    // Only clearing the name depends on insertaEstatus succeeding;
                                    // the password, confirmation and mail fields are cleared
                                    // either way.
                                    if(base.insertaEstatus(est)){editNombre.setText("");} editPassword.setText("");editPassword2.setText("");editMail.setText("");
                                    Toast.makeText(this, getResources().getString(R.string.GuardoPassword), Toast.LENGTH_SHORT).show();
                                }else
                                {
                                    Toast.makeText(this, getResources().getString(R.string.ErrorGenerico), Toast.LENGTH_SHORT).show();
                                }
							}
							else
							{
								Toast.makeText(this, getResources().getString(R.string.MailValido), Toast.LENGTH_SHORT).show();
							}
						}
						else
						{
							Toast.makeText(this, getResources().getString(R.string.ColocaPassword), Toast.LENGTH_SHORT).show();
						}
					}
					else
					{
						Toast.makeText(this, getResources().getString(R.string.ColocaPassword), Toast.LENGTH_SHORT).show();
					}
				}
				else
				{
					Toast.makeText(this, getResources().getString(R.string.ColocaUser), Toast.LENGTH_SHORT).show();
				} }else{
                Toast.makeText(this,  getResources().getString(R.string.SeleccionarCasilla), Toast.LENGTH_SHORT).show();
				}
			}
			else
				if(totallistas > 0) // Actualizar  registro
				{
					// bajapwd is checked before altapassword, so it takes precedence. Disabling
					// saves the typed values with status 2 and runs none of the empty or mismatch
					// checks.
					if(bajapwd.isChecked())
					{
						datos.setId(1);
						datos.setNombre(Nombre);
						datos.setPassword(Password);
						datos.setMail(Mail);
						datos.setEstatus("2");
						if(conexiones.ActualizarPassword(datos)){
							est.setId(1);
							est.setEstatus("2");
							if(base.ActualizarEstatus(est)){
								Toast.makeText(this,getResources().getString(R.string.ActualizoGenericoExito),
										Toast.LENGTH_SHORT).show();
							}
							// Shown whenever the record update succeeded, whether or not the
							// status update did. consultar then reloads the form from the stored
							// record.
							Toast.makeText(this, getResources().getString(R.string.DesActivoContras), Toast.LENGTH_SHORT).show();
							consultar();
						}else{
							Toast.makeText(this, getResources().getString(R.string.ErrorDesActivoContras), Toast.LENGTH_SHORT).show();
						}
					}

                    else if(altapassword.isChecked()){

                    // Same validation order and messages as the insert path, but the record is
                    // updated in place with id 1.
                    if (!Password.equals(Password2))
                    {
                        Toast.makeText(this, getResources().getString(R.string.PasswordNoCoincide), Toast.LENGTH_SHORT).show();
                    }
                    else if(!Nombre.equals(""))
                    {
                        if(!Password.equals(""))
                        {
                            if(!Password2.equals(""))
                            {
                                if(!Mail.equals(""))
                                {
                                    datos.setId(1);
                                    datos.setNombre(Nombre);
                                    datos.setPassword(Password);
                                    datos.setMail(Mail);
                                    datos.setEstatus("1");

                                    if(conexiones.ActualizarPassword(datos)){

                                        Intent i = new Intent(Intent.ACTION_SEND);
                                        i.setType("message/rfc822");
                                        i.putExtra(Intent.EXTRA_EMAIL, new String[]{Mail});
                                        i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.PasswordDe));
                                        i.putExtra(Intent.EXTRA_TEXT,   getResources().getString(R.string.mnombre)+Nombre+getResources().getString(R.string.Econtrasena)+Password);
                                        try {
                                            startActivity(Intent.createChooser(i, getResources().getString(R.string.EnvioMail)));
                                        } catch (ActivityNotFoundException ex) {
                                            Toast.makeText(this, getResources().getString(R.string.NoMail), Toast.LENGTH_SHORT).show();
                                        }

                                        // Status row 1 is set to 1, matching the status just
                                        // stored on the record.
                                        est.setId(1);
                                        est.setEstatus("1");
                                        if(base.ActualizarEstatus(est)){
                                            Toast.makeText(this,getResources().getString(R.string.ActualizoGenericoExito),
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                        // consultar toggles altapassword for status 1, and the
                                        // next line toggles it back. A box that was checked before
                                        // the save therefore ends checked, and neither toggle
                                        // changes bajapwd.
                                        consultar();
                                        altapassword.setChecked(!altapassword.isChecked());
                                        Toast.makeText(this, getResources().getString(R.string.ActualizaPasswordCorrectamente), Toast.LENGTH_SHORT).show();
                                    }else
                                    {
                                        Toast.makeText(this, getResources().getString(R.string.ErrorGenerico), Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else
                                {
                                    Toast.makeText(this, getResources().getString(R.string.MailValido), Toast.LENGTH_SHORT).show();
                                }
                            }
                            else
                            {
                                Toast.makeText(this, getResources().getString(R.string.ColocaPassword), Toast.LENGTH_SHORT).show();
                            }
                        }
                        else
                        {
                            Toast.makeText(this, getResources().getString(R.string.ColocaPassword), Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {
                        Toast.makeText(this, getResources().getString(R.string.ColocaUser), Toast.LENGTH_SHORT).show();
                    } }else{
                    Toast.makeText(this,  getResources().getString(R.string.SeleccionarCasilla), Toast.LENGTH_SHORT).show();
                    }
				}

		}
	}
	/**
	 * cerrar and onBackPressed do the same thing: each finishes this activity and starts
	 * MainActivity, so the menu button and the back key lead to the same screen.
	 */
	public void cerrar() {this.finish();Intent i = new Intent(this, MainActivity.class);startActivity(i);}
	@Override
	public void onBackPressed(){this.finish();Intent i = new Intent(this, MainActivity.class);startActivity(i);}}
