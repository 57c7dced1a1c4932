/*
 * Plain holder for the lock's user record, with a getter and setter per field and no checks.
 */
package com.zalberio.controlingresosygastoslearningenglishtraslate.dto;

/**
 * The user of the password lock, table usuarioypasword; estatus "1" turns the prompt on.
 */
public class PasswordDTo {
    int id;
    String nombre;
    String password;
    String mail;
    /**
     * A String, so status checks must use equals on text such as "1", not a numeric comparison.
     */
    String estatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getEstatus() {
        return estatus;
    }

    public void setEstatus(String estatus) {
        this.estatus = estatus;
    }
}
