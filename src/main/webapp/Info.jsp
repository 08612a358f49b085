<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<jsp:useBean id="info" scope="request" class="sample2.InfoAction"/>
<html>
<head><title>ユーザ情報</title></head>
<body>
<h1>ユーザ情報</h1>
<table>
<tr><td>ユーザID</td><td><jsp:getProperty name="info" property="userId"/></td></tr>
<tr><td>名前</td><td><jsp:getProperty name="info" property="name"/></td></tr>
<tr><td>コメント</td><td><jsp:getProperty name="info" property="comment"/></td></tr>
<tr><td>更新日</td><td><jsp:getProperty name="info" property="updateDate"/></td></tr>
</table>
<h2>更新</h2>
<form method="post" action="<%= info.PATH %>">
<input type="hidden" name="action" value="update">
<input type="hidden" name="uid" value="<jsp:getProperty name="info" property="userId"/>">
<table>
<tr><td>パスワード</td><td><input type="password" name="password" value="<jsp:getProperty name="info" property="password"/>"></td></tr>
<tr><td>名前</td><td><input type="text" name="name" value="<jsp:getProperty name="info" property="name"/>"></td></tr>
<tr><td>コメント</td><td><input type="text" name="comment" value="<jsp:getProperty name="info" property="comment"/>"></td></tr>
</table>
<input type="submit" value="更新">
</form>
</body>
</html>
